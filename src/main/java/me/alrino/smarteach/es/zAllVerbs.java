/*
 * Loads a comma-separated verb table from a raw resource into memory when the screen is created,
 * indexes its rows by their first field, and offers those first fields as suggestions in an
 * autocomplete search box. Picking a suggestion looks up that row's index, stores it in pos, and
 * calls Update. Update then copies columns 1 to 118 of that row into 118 text fields of the
 * layout. The click listener and Update share pos and verbTable, so pos must be set before Update
 * reads it. Focus changes on the search box and onPause show or hide the soft keyboard.
 */
package me.alrino.smarteach.es;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A screen built on MyActivity. All data is read once in onCreate and kept in the fields below for
 * the life of the activity.
 */
public class zAllVerbs extends MyActivity {
	
	/**
	 * Row index into verbTable for the verb currently shown. The click listener writes it and
	 * Update reads it. It starts at 0, but Update only runs after a selection has set it.
	 */
	int pos=0;
	/**
	 * Holds at most 10000 rows. For each line read, the preallocated 120-slot array is replaced by
	 * the result of split, so that row's length equals that line's field count. Rows that were
	 * never read keep their 120 null slots.
	 */
	String[][] verbTable=new String[10000][120];
	
	/**
	 * Suggestion list for the dropdown. It is filled from grmap's keys, so its order is the order
	 * in which each first field first appeared in the file.
	 */
	ArrayList<String> names = new ArrayList<String>();
	/**
	 * Maps a row's first field to its row index. LinkedHashMap keeps first-insertion order even
	 * when a later put overwrites a value. For example, if rows 3 and 7 share the same first
	 * field, the key stays at row 3's position but maps to 7, so selecting it shows row 7.
	 */
	Map<String, Integer> grmap = new LinkedHashMap<String, Integer>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.z_all_verbs);
		
		// The raw resource is looked up by name at run time rather than through a generated R
		// constant. The stream is read with the platform's default charset because no charset is
		// given to the reader.
		InputStream stream= getResources().openRawResource(getResources().getIdentifier("raw/z_verbs", null, getPackageName()));  
		InputStreamReader streamReader = new InputStreamReader(stream);
		BufferedReader reader = new BufferedReader(streamReader);
		// z counts lines read and becomes the row index of the next stored line.
		String line = null;int z = 0;


		// The loop ends only when readLine returns null at end of stream.
		while (true) {
			try {
				line = reader.readLine();
				if (line == null) break;
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Lines past the 10000th are still read and counted, but they are not stored or
			// indexed.
			if (z < verbTable.length){
				// For example, the line "a,b,c" becomes the row ["a","b","c"]. Column 0 is the
				// lookup key and columns 1 onward are the values shown by Update. An empty line
				// yields a one-element row whose key is the empty string.
				verbTable[z]= line.split(",");
				// A repeated key overwrites the earlier index, so lookups resolve to the last row
				// that used that key.
				grmap.put(verbTable[z][0], z);
			}
			// z is incremented even for skipped lines, so it ends up equal to the total line
			// count.
			z++;
		}
		// The reader is closed after reading, which also closes the wrapped resource stream.
		try {
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
			
		// Copies the map's keys into the suggestion list, so duplicates in the file appear only
		// once.
		for (Map.Entry<String, Integer> entry : grmap.entrySet()) {
			
			// Keys coming from empty lines are left out so that no blank suggestion is offered.
			if (!"".equals(entry.getKey())) names.add(entry.getKey());
		}
		
		// The adapter is backed by names, which is complete at this point and is not changed
		// afterward.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line, names);
		final AutoCompleteTextView auto_list = findViewById(R.id.verbsSearch);
		// AutoCompleteTextView treats a threshold below 1 as 1, so suggestions start after the
		// first typed character.
		auto_list.setThreshold(0);
		auto_list.setAdapter(adapter); 
		
		// When a suggestion is chosen, the widget has already written that suggestion's text into
		// the box before this callback runs.
		auto_list.setOnItemClickListener(new AdapterView.OnItemClickListener(){   
			public void onItemClick(AdapterView<?> parent, View view, int position, long i){ 							
				// The lookup uses the box's text rather than position. Position indexes the list
				// filtered by what was typed, not the full names list or the table. Because every
				// suggestion is a grmap key, the text resolves to a row index.
				pos = grmap.get(auto_list.getText().toString());	
				Update();
			}
		});
		
		// Opens the soft keyboard when the search box gains focus and hides it when focus leaves.
		auto_list.setOnFocusChangeListener(new View.OnFocusChangeListener() {
		    @Override
		    public void onFocusChange(View v, boolean hasFocus) {
		        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden. The else branch
		        // and onPause do that hiding.
		        if (hasFocus) {
		            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		        } else {
		            // Hiding needs the window token of the view that just lost focus.
		            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		        }
		    }
		});
	}
	
	// Fills the conjugation fields with columns 1..118 of the selected verb's row
	private void Update(){
		

		// The 118 fields are looked up on every call, in the same numbered order as the columns
		// they receive.
		final TextView t1 = (TextView) findViewById(R.id.textConj1);
		final TextView t2 = (TextView) findViewById(R.id.textConj2);
		final TextView t3 = (TextView) findViewById(R.id.textConj3);
		final TextView t4 = (TextView) findViewById(R.id.textConj4);
		final TextView t5 = (TextView) findViewById(R.id.textConj5);
		final TextView t6 = (TextView) findViewById(R.id.textConj6);
		final TextView t7 = (TextView) findViewById(R.id.textConj7);
		final TextView t8 = (TextView) findViewById(R.id.textConj8);
		final TextView t9 = (TextView) findViewById(R.id.textConj9);
		final TextView t10 = (TextView) findViewById(R.id.textConj10);
		final TextView t11 = (TextView) findViewById(R.id.textConj11);
		final TextView t12 = (TextView) findViewById(R.id.textConj12);
		final TextView t13 = (TextView) findViewById(R.id.textConj13);
		final TextView t14 = (TextView) findViewById(R.id.textConj14);
		final TextView t15 = (TextView) findViewById(R.id.textConj15);
		final TextView t16 = (TextView) findViewById(R.id.textConj16);
		final TextView t17 = (TextView) findViewById(R.id.textConj17);
		final TextView t18 = (TextView) findViewById(R.id.textConj18);
		final TextView t19 = (TextView) findViewById(R.id.textConj19);		
		final TextView t20 = (TextView) findViewById(R.id.textConj20);
		final TextView t21 = (TextView) findViewById(R.id.textConj21);
		final TextView t22 = (TextView) findViewById(R.id.textConj22);
		final TextView t23 = (TextView) findViewById(R.id.textConj23);
		final TextView t24 = (TextView) findViewById(R.id.textConj24);
		final TextView t25 = (TextView) findViewById(R.id.textConj25);
		final TextView t26 = (TextView) findViewById(R.id.textConj26);
		final TextView t27 = (TextView) findViewById(R.id.textConj27);
		final TextView t28 = (TextView) findViewById(R.id.textConj28);
		final TextView t29 = (TextView) findViewById(R.id.textConj29);		
		final TextView t30 = (TextView) findViewById(R.id.textConj30);
		final TextView t31 = (TextView) findViewById(R.id.textConj31);
		final TextView t32 = (TextView) findViewById(R.id.textConj32);
		final TextView t33 = (TextView) findViewById(R.id.textConj33);
		final TextView t34 = (TextView) findViewById(R.id.textConj34);
		final TextView t35 = (TextView) findViewById(R.id.textConj35);
		final TextView t36 = (TextView) findViewById(R.id.textConj36);
		final TextView t37 = (TextView) findViewById(R.id.textConj37);
		final TextView t38 = (TextView) findViewById(R.id.textConj38);
		final TextView t39 = (TextView) findViewById(R.id.textConj39);		
		final TextView t40 = (TextView) findViewById(R.id.textConj40);
		final TextView t41 = (TextView) findViewById(R.id.textConj41);
		final TextView t42 = (TextView) findViewById(R.id.textConj42);
		final TextView t43 = (TextView) findViewById(R.id.textConj43);
		final TextView t44 = (TextView) findViewById(R.id.textConj44);
		final TextView t45 = (TextView) findViewById(R.id.textConj45);
		final TextView t46 = (TextView) findViewById(R.id.textConj46);
		final TextView t47 = (TextView) findViewById(R.id.textConj47);
		final TextView t48 = (TextView) findViewById(R.id.textConj48);
		final TextView t49 = (TextView) findViewById(R.id.textConj49);		
		final TextView t50 = (TextView) findViewById(R.id.textConj50);
		final TextView t51 = (TextView) findViewById(R.id.textConj51);
		final TextView t52 = (TextView) findViewById(R.id.textConj52);
		final TextView t53 = (TextView) findViewById(R.id.textConj53);
		final TextView t54 = (TextView) findViewById(R.id.textConj54);
		final TextView t55 = (TextView) findViewById(R.id.textConj55);
		final TextView t56 = (TextView) findViewById(R.id.textConj56);
		final TextView t57 = (TextView) findViewById(R.id.textConj57);
		final TextView t58 = (TextView) findViewById(R.id.textConj58);
		final TextView t59 = (TextView) findViewById(R.id.textConj59);		
		final TextView t60 = (TextView) findViewById(R.id.textConj60);
		final TextView t61 = (TextView) findViewById(R.id.textConj61);
		final TextView t62 = (TextView) findViewById(R.id.textConj62);
		final TextView t63 = (TextView) findViewById(R.id.textConj63);
		final TextView t64 = (TextView) findViewById(R.id.textConj64);
		final TextView t65 = (TextView) findViewById(R.id.textConj65);
		final TextView t66 = (TextView) findViewById(R.id.textConj66);
		final TextView t67 = (TextView) findViewById(R.id.textConj67);
		final TextView t68 = (TextView) findViewById(R.id.textConj68);
		final TextView t69 = (TextView) findViewById(R.id.textConj69);		
		final TextView t70 = (TextView) findViewById(R.id.textConj70);
		final TextView t71 = (TextView) findViewById(R.id.textConj71);
		final TextView t72 = (TextView) findViewById(R.id.textConj72);
		final TextView t73 = (TextView) findViewById(R.id.textConj73);
		final TextView t74 = (TextView) findViewById(R.id.textConj74);
		final TextView t75 = (TextView) findViewById(R.id.textConj75);
		final TextView t76 = (TextView) findViewById(R.id.textConj76);
		final TextView t77 = (TextView) findViewById(R.id.textConj77);
		final TextView t78 = (TextView) findViewById(R.id.textConj78);
		final TextView t79 = (TextView) findViewById(R.id.textConj79);		
		final TextView t80 = (TextView) findViewById(R.id.textConj80);
		final TextView t81 = (TextView) findViewById(R.id.textConj81);
		final TextView t82 = (TextView) findViewById(R.id.textConj82);
		final TextView t83 = (TextView) findViewById(R.id.textConj83);
		final TextView t84 = (TextView) findViewById(R.id.textConj84);
		final TextView t85 = (TextView) findViewById(R.id.textConj85);
		final TextView t86 = (TextView) findViewById(R.id.textConj86);
		final TextView t87 = (TextView) findViewById(R.id.textConj87);
		final TextView t88 = (TextView) findViewById(R.id.textConj88);
		final TextView t89 = (TextView) findViewById(R.id.textConj89);		
		final TextView t90 = (TextView) findViewById(R.id.textConj90);
		final TextView t91 = (TextView) findViewById(R.id.textConj91);
		final TextView t92 = (TextView) findViewById(R.id.textConj92);
		final TextView t93 = (TextView) findViewById(R.id.textConj93);
		final TextView t94 = (TextView) findViewById(R.id.textConj94);
		final TextView t95 = (TextView) findViewById(R.id.textConj95);
		final TextView t96 = (TextView) findViewById(R.id.textConj96);
		final TextView t97 = (TextView) findViewById(R.id.textConj97);
		final TextView t98 = (TextView) findViewById(R.id.textConj98);
		final TextView t99 = (TextView) findViewById(R.id.textConj99);		
		final TextView t100 = (TextView) findViewById(R.id.textConj100);
		final TextView t101 = (TextView) findViewById(R.id.textConj101);
		final TextView t102 = (TextView) findViewById(R.id.textConj102);
		final TextView t103 = (TextView) findViewById(R.id.textConj103);
		final TextView t104 = (TextView) findViewById(R.id.textConj104);
		final TextView t105 = (TextView) findViewById(R.id.textConj105);
		final TextView t106 = (TextView) findViewById(R.id.textConj106);
		final TextView t107 = (TextView) findViewById(R.id.textConj107);
		final TextView t108 = (TextView) findViewById(R.id.textConj108);
		final TextView t109 = (TextView) findViewById(R.id.textConj109);		
		final TextView t110 = (TextView) findViewById(R.id.textConj110);
		final TextView t111 = (TextView) findViewById(R.id.textConj111);
		final TextView t112 = (TextView) findViewById(R.id.textConj112);
		final TextView t113 = (TextView) findViewById(R.id.textConj113);
		final TextView t114 = (TextView) findViewById(R.id.textConj114);
		final TextView t115 = (TextView) findViewById(R.id.textConj115);
		final TextView t116 = (TextView) findViewById(R.id.textConj116);
		final TextView t117 = (TextView) findViewById(R.id.textConj117);
		final TextView t118 = (TextView) findViewById(R.id.textConj118);
		
		// Field tN receives column N of the selected row, so column 0 (the lookup key) is never
		// displayed. For example, t1 gets verbTable[pos][1] and t29 gets verbTable[pos][29].
		t1.setText(verbTable[pos][1]);t2.setText(verbTable[pos][2]);t3.setText(verbTable[pos][3]);t4.setText(verbTable[pos][4]);t5.setText(verbTable[pos][5]);t6.setText(verbTable[pos][6]);t7.setText(verbTable[pos][7]);t8.setText(verbTable[pos][8]);t9.setText(verbTable[pos][9]);t10.setText(verbTable[pos][10]);t11.setText(verbTable[pos][11]);t12.setText(verbTable[pos][12]);t13.setText(verbTable[pos][13]);t14.setText(verbTable[pos][14]);t15.setText(verbTable[pos][15]);t16.setText(verbTable[pos][16]);t17.setText(verbTable[pos][17]);t18.setText(verbTable[pos][18]);t19.setText(verbTable[pos][19]);t20.setText(verbTable[pos][20]);t21.setText(verbTable[pos][21]);t22.setText(verbTable[pos][22]);t23.setText(verbTable[pos][23]);t24.setText(verbTable[pos][24]);t25.setText(verbTable[pos][25]);t26.setText(verbTable[pos][26]);t27.setText(verbTable[pos][27]);t28.setText(verbTable[pos][28]);t29.setText(verbTable[pos][29]);
		t30.setText(verbTable[pos][30]);t31.setText(verbTable[pos][31]);t32.setText(verbTable[pos][32]);t33.setText(verbTable[pos][33]);t34.setText(verbTable[pos][34]);t35.setText(verbTable[pos][35]);t36.setText(verbTable[pos][36]);t37.setText(verbTable[pos][37]);t38.setText(verbTable[pos][38]);t39.setText(verbTable[pos][39]);t40.setText(verbTable[pos][40]);t41.setText(verbTable[pos][41]);t42.setText(verbTable[pos][42]);t43.setText(verbTable[pos][43]);t44.setText(verbTable[pos][44]);t45.setText(verbTable[pos][45]);t46.setText(verbTable[pos][46]);t47.setText(verbTable[pos][47]);t48.setText(verbTable[pos][48]);t49.setText(verbTable[pos][49]);
		t50.setText(verbTable[pos][50]);t51.setText(verbTable[pos][51]);t52.setText(verbTable[pos][52]);t53.setText(verbTable[pos][53]);t54.setText(verbTable[pos][54]);t55.setText(verbTable[pos][55]);t56.setText(verbTable[pos][56]);t57.setText(verbTable[pos][57]);t58.setText(verbTable[pos][58]);t59.setText(verbTable[pos][59]);t60.setText(verbTable[pos][60]);t61.setText(verbTable[pos][61]);t62.setText(verbTable[pos][62]);t63.setText(verbTable[pos][63]);t64.setText(verbTable[pos][64]);t65.setText(verbTable[pos][65]);t66.setText(verbTable[pos][66]);t67.setText(verbTable[pos][67]);t68.setText(verbTable[pos][68]);t69.setText(verbTable[pos][69]);
		t70.setText(verbTable[pos][70]);t71.setText(verbTable[pos][71]);t72.setText(verbTable[pos][72]);t73.setText(verbTable[pos][73]);t74.setText(verbTable[pos][74]);t75.setText(verbTable[pos][75]);t76.setText(verbTable[pos][76]);t77.setText(verbTable[pos][77]);t78.setText(verbTable[pos][78]);t79.setText(verbTable[pos][79]);t80.setText(verbTable[pos][80]);t81.setText(verbTable[pos][81]);t82.setText(verbTable[pos][82]);t83.setText(verbTable[pos][83]);t84.setText(verbTable[pos][84]);t85.setText(verbTable[pos][85]);t86.setText(verbTable[pos][86]);t87.setText(verbTable[pos][87]);t88.setText(verbTable[pos][88]);t89.setText(verbTable[pos][89]);
		t90.setText(verbTable[pos][90]);t91.setText(verbTable[pos][91]);t92.setText(verbTable[pos][92]);t93.setText(verbTable[pos][93]);t94.setText(verbTable[pos][94]);t95.setText(verbTable[pos][95]);t96.setText(verbTable[pos][96]);t97.setText(verbTable[pos][97]);t98.setText(verbTable[pos][98]);t99.setText(verbTable[pos][99]);t100.setText(verbTable[pos][100]);t101.setText(verbTable[pos][101]);t102.setText(verbTable[pos][102]);t103.setText(verbTable[pos][103]);t104.setText(verbTable[pos][104]);t105.setText(verbTable[pos][105]);t106.setText(verbTable[pos][106]);t107.setText(verbTable[pos][107]);t108.setText(verbTable[pos][108]);t109.setText(verbTable[pos][109]);
		// The last field, t118, takes column 118. The row must have at least 119 entries, keys
		// included, for these reads to stay in bounds.
		t110.setText(verbTable[pos][110]);t111.setText(verbTable[pos][111]);t112.setText(verbTable[pos][112]);t113.setText(verbTable[pos][113]);t114.setText(verbTable[pos][114]);t115.setText(verbTable[pos][115]);t116.setText(verbTable[pos][116]);t117.setText(verbTable[pos][117]);t118.setText(verbTable[pos][118]);
		
	}

	/**
	 * Hides the keyboard when the activity leaves the foreground, because a forced show would
	 * otherwise persist.
	 */
	@Override
	protected void onPause() {
	    super.onPause();
	    InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// getCurrentFocus returns null when no view in the window has focus, so the check avoids
		// calling getWindowToken on null.
		if(this.getCurrentFocus()!=null) inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
	}
}
