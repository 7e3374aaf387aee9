/*
 * Lists the results of the complex test as a table with one line per stored row, then totals them.
 * Update reads rows from zScoreModel.getAllFormated2, clears the table and rebuilds it, sums the
 * right and wrong columns, and writes the total, error count and percentage. It runs on every
 * resume and after the clear button removes the stored data. The rows field keeps the last
 * successful read, so a failed load redraws the earlier data.
 */
package me.alrino.smarteach.es;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Complex Test
 */

public class zCTest extends MyActivity {

    /**
     * Each row holds the label at index 1, the right count at 2, the wrong count at 3 and the
     * percent text at 4; index 0 is not shown.
     */
    String[][] rows = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ctest);
        LinearLayout start = findViewById(R.id.start);
        LinearLayout clear = findViewById(R.id.clear);

        start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(zCTest.this, zTest.class);
                // Starts the test with groups set to -2, where the single-topic screens pass a
                // positive group number.
                intent.putExtra("groups", -2);
                startActivity(intent);
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                zScoreModel scoreModel = new zScoreModel(clear.getContext(),"grammar");
                // remove2 takes no group number, unlike remove1 on the topic screens; the refresh
                // that follows shows the emptied table.
                scoreModel.remove2();
                scoreModel.close();
                Update();
            }
        });
    }

    private void Update(){

        try {
            zScoreModel scoreModel = new zScoreModel(this,"grammar");
            // clone copies only the outer array, so the inner row arrays are still shared with
            // what the model returned.
            rows = scoreModel.getAllFormated2().clone();
            scoreModel.close();
        } catch (Exception e){
            // keep the previously loaded rows
        }

        TableLayout tbl = findViewById(R.id.tableVerbs);
        TextView tw;
        float dp = getResources().getDisplayMetrics().density;

        // Clearing first lets Update run again and again without stacking duplicate rows.
        tbl.removeAllViewsInLayout();
        tbl.invalidate();

        // With no rows a "no data" notice is shown; the loop then adds nothing, and the totals
        // come out as 0, 0 and 0%.
        if (rows.length < 1) {
            tw = new TextView(this);
            tw.setText(Html.fromHtml("<b>" + getString(R.string.complextest) + "<br><br>" + getString(R.string.nodata) + "</b>"));
            tw.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.textcolor));
            tw.setGravity(Gravity.CENTER);
            // The size is in sp, so the text scales with the user's font setting.
            tw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tbl.addView(tw, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }

        int i = 0, err = 0, good = 0;
        while (i < rows.length) {
            TextView keyTextView = new TextView(this);
            TextView rightTextView = new TextView(this);
            TextView wrongTextView = new TextView(this);
            TextView resultTextView = new TextView(this);

            TableRow row = new TableRow(this);
            // Converts dp to pixels rounded to nearest; with density 2.625, 20 dp gives 52.5 + 0.5
            // = 53 px.
            row.setMinimumHeight((int) (40 * dp + 0.5f));
            row.setGravity(Gravity.CENTER);

            tw = new TextView(this);
            tw.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.background));
            // Shows a 1-based position, so row index 0 is labelled 1.
            tw.setText((i + 1) + "  ");
            tw.setGravity(Gravity.END);

            keyTextView.setText(Html.fromHtml("<b>" + rows[i][1] + "</b>"));
            keyTextView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.textcolor));
            keyTextView.setMinimumWidth((int) (200 * dp + 0.5f));
            keyTextView.setTag(i);
            keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            // Columns 2 and 3 must be integer strings; any other value makes parseInt throw, and
            // nothing here catches it.
            good += Integer.parseInt(rows[i][2]);

            rightTextView.setText(Html.fromHtml("<b>" + rows[i][2] + "</b>"));
            rightTextView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.textcolor));
            rightTextView.setMinimumWidth((int) (20 * dp + 0.5f));
            rightTextView.setGravity(Gravity.END);
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            err += Integer.parseInt(rows[i][3]);

            wrongTextView.setText(Html.fromHtml("<b>" + rows[i][3] + "</b>"));
            wrongTextView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.nocolor));
            wrongTextView.setMinimumWidth((int) (30 * dp + 0.5f));
            wrongTextView.setGravity(Gravity.END);
            wrongTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            resultTextView.setText(Html.fromHtml("<i>" + rows[i][4] + "%  </i>"));
            resultTextView.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.textcolor));
            resultTextView.setMinimumWidth((int) (50 * dp + 0.5f));
            resultTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            resultTextView.setGravity(Gravity.END);


            row.addView(tw);
            row.addView(keyTextView);
            row.addView(rightTextView);
            row.addView(wrongTextView);
            row.addView(resultTextView);

            tbl.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
            i++;
        }

        TextView textAll = findViewById(R.id.all);
        TextView textErr = findViewById(R.id.err);
        TextView textResult = findViewById(R.id.result);

        textAll.setText(""+good);
        textErr.setText(""+err);
        // Integer division, so good = 8 and err = 3 give 300 / 8 = 37 and a result of 63%; good =
        // 0 skips the division and shows 0%.
        textResult.setText((good > 0 ? 100 - (err*100/good) : 0) +"%");
    }

    @Override
    public void onResume(){
        super.onResume();
        Update();
    }

}
