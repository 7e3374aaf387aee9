/*
 * Shows one of two zoomable grammar charts in an image switcher, a score summary for group 1 read
 * through zScoreModel, and a hint text chosen by the device language. Two menu buttons set
 * viewMode to 0 or 2 and call Update, which swaps the chart, label colours and button backgrounds
 * and then reloads the score. Start opens zTest with "groups" set to 1, and Clear calls remove1(1)
 * before Update redraws the score. Update runs at the end of onCreate and again on every onResume,
 * and viewMode survives recreation through the saved Bundle.
 */
package me.alrino.smarteach.es;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.Locale;

public class zPronouns extends MyActivity {
     /**
      * Set up in onCreate; its factory has to be in place before Update calls setImageResource,
      * because that call loads the image into views the factory created.
      */
     ImageSwitcher switcher = null;
     /**
      * Hint panel state: 0 hidden, 1 shown. It isn't written to the Bundle, so each new instance
      * starts at 0.
      */
     int hint=0;
    /**
     * Chart selector. The buttons only ever set 0 or 2, and Update reacts only to those two
     * values, so any other value leaves the image and colours as they were.
     */
    int viewMode=0;
    /**
     * Cached colours, where 0 doubles as "not read yet", so the first Update fills them and later
     * calls reuse them.
     */
    int normalColor=0;
    int activeColor=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_pronouns);


        // Non-null only when the activity is rebuilt, as after a rotation; restores the chart
        // chosen before, under the same key that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            viewMode = savedInstanceState.getInt("KEY_TEXT_VALUE_vres");

        }
        LinearLayout btnStart = findViewById(R.id.start);
        LinearLayout btnMenu1 = findViewById(R.id.imenu1);
        LinearLayout btnMenu2 = findViewById(R.id.imenu2);

        LinearLayout btnClear = findViewById(R.id.clear);

        switcher = findViewById(R.id.switchere);
        Animation in = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);
        Animation out = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);

        switcher.setVisibility(View.VISIBLE);
        switcher.setInAnimation(in);
        switcher.setOutAnimation(out);
        // ImageSwitcher calls this factory to build the two child views it alternates between;
        // PhotoView lets the user pinch-zoom the chart, and FIT_CENTER shows the whole image at
        // first.
        switcher.setFactory(new ViewSwitcher.ViewFactory()
        {

            public View makeView()
            {
                PhotoView myView = new PhotoView(zPronouns.this);
                myView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                myView.setLayoutParams(new
                        ImageSwitcher.LayoutParams(ImageSwitcher.LayoutParams.FILL_PARENT,
                        ImageSwitcher.LayoutParams.FILL_PARENT));
                return myView;
            }
        });

        btnMenu1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                viewMode=0;
                Update();
            }
        });
        btnMenu2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                viewMode=2;
                Update();
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(zPronouns.this, zTest.class);
                // The "groups" extra tells zTest which group to run; 1 is the same group number
                // that Clear and Update pass to zScoreModel.
                intent.putExtra("groups", 1);
                startActivity(intent);
            }
        });
   btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the model on "grammar", removes the entries for group 1 and closes it;
                // Update then re-reads so the score fields refresh at once.
                zScoreModel sm=new zScoreModel(btnClear.getContext(),"grammar");
                sm.remove1(1);
                sm.close();
                Update();
            }
        });

        final ImageView imgHint = findViewById(R.id.imageHint);
        final TextView txtHint = findViewById(R.id.textHint);
        imgHint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Flips between the two states: while the text is shown the icon is a close
                // symbol, while hidden it is an info symbol.
                if (hint==0) {
                    hint=1;
                    txtHint.setVisibility(View.VISIBLE);
                    imgHint.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                }
                else {
                    hint=0;
                    txtHint.setVisibility(View.GONE);
                    imgHint.setImageResource(android.R.drawable.ic_menu_info_details);
                }

            }
        });
        // Only the language code, such as "de", is compared; the region part of the locale plays
        // no role.
        String defLang = Locale.getDefault().getLanguage();
        // Default English text, replaced below when the language matches a case; any language not
        // listed keeps this text.
        txtHint.setText("PRONOMBRES PERSONALES = personal pronouns (associated primarily with a particular grammatical person)"+"\n"+
                "PRONOMBRES POSESIVOS = possessive pronouns (show that something belongs to someone)"+"\n"+
                "1/2/3 PERSONA = first/second/third person"+"\n"+
                "MASCULINO/FEMENINO = masculine/feminine"+"\n"+
                "tónicos/átonos = tonics/atonics"
        );

        switch (defLang) {
            case "ru":
                txtHint.setText("PRONOMBRES PERSONALES = личные местоимения (связанные, прежде всего, с определенным грамматическим лицом) "+"\n"+
                        "POSSESSIVE PRONOUNS = притяжательные местоимения (показать, что что-то кому-то принадлежит)"+"\n"+
                        "1/2/3 PERSONA = первое/второе/третье лицо"+"\n"+
                        "MASCULINO/FEMENINO = мужской/женский род"+"\n"+
                        "tónicos/átonos = ударная/безударная форма"+"\n"+
                        "singular/plural = единственное/множественное число"
                );
                break;
            case "de":
                txtHint.setText("PRONOMBRES PERSONALES = Personalpronomen (das Beteiligte der Sprechsituation bezeichnet)"+"\n"+
                        "PRONOMBRES POSESIVOS = Possessivpronomen (dass jemandem etwas gehört)"+"\n"+
                        "1/2/3 PERSONA = erste/zweite/dritte Person"+"\n"+
                        "MASCULINO/FEMENINO = Maskulinum/Femininum"+"\n"+
                        "tónicos/átonos = stark/schwach"+"\n"+
                        "singular/plural = Singular/Plural"
                );
                break;
            // For Spanish only two descriptive lines are set, without the term-by-term list the
            // other languages get.
            case "es":
                txtHint.setText("PRONOMBRES PERSONALES(asociados primariamente a una persona gramatical)"+"\n"+
                        "PRONOMBRES POSESIVOS (indican posesión o pertenencia)"
                );
                break;
            case "fr":
                txtHint.setText("PRONOMBRES PERSONALES = pronoms personnels (principalement associés à une personne grammaticale particulière)"+"\n"+
                        "PRONOMBRES POSESIVOS = pronoms possessifs (déclarer que quelque chose appartient à quelqu'un)"+"\n"+
                        "1/2/3 PERSONA = première/deuxième/troisième personne"+"\n"+
                        "MASCULINO/FEMENINO = masculin/féminin"+"\n"+
                        "tónicos/átonos = toniques/atoniques"+"\n"+
                        "singular/plural = singulier/pluriel"
                );
                break;
            case "pl":
                txtHint.setText("PRONOMBRES PERSONALES = zaimki osobowe (kojarzone są przede wszystkim z konkretną osobą gramatyczną)"+"\n"+
                        "PRONOMBRES POSESIVOS = zaimki dzierżawcze (rodzaj zaimków, które określają przynależności)"+"\n"+
                        "1/2/3 PERSONA = pierwsza/druga/trzecia osoba"+"\n"+
                        "MASCULINO/FEMENINO = męski/żeński"+"\n"+
                        "tónicos/átonos = akcentowane/niekacentowane"+"\n"+
                        "singular/plural = liczba pojedyncza/mnoga"
                );
                break;
            case "it":
                txtHint.setText("PRONOMBRES PERSONALES = pronomi personali (associati principalmente a una particolare persona grammaticale)"+"\n"+
                        "PRONOMBRES POSESIVOS = pronomi possessivi (indicano un possesso o una relazione di appartenenza)"+"\n"+
                        "1/2/3 PERSONA = prima/seconda/terza persona"+"\n"+
                        "MASCULINO/FEMENINO = maschile/femminile"+"\n"+
                        "tónicos/átonos = tonici/atone"+"\n"+
                        "singular/plural = singolare/plurale"
                );
                break;
            case "uk":
                txtHint.setText("PRONOMBRES PERSONALES = особисті займенники (пов'язані, перш за все, з певною граматичною особою)"+"\n"+
                        "POSSESSIVE PRONOUNS = присвійні займенники (показати, що щось комусь належить)"+"\n"+
                        "1/2/3 PERSONA = перша/друга/третя особа"+"\n"+
                        "MASCULINO/FEMENINO = чоловічий/жіночий рід"+"\n"+
                        "tónicos/átonos = ударна/безударна форма"+"\n"+
                        "singular/plural = единственное/множественное число"
                );
                break;

        }

        // Fills the chart and score once the factory and listeners exist; onResume calls it again
        // right after onCreate.
        Update();
    }
    /**
     * Redraws the screen from viewMode and the stored score; views are looked up on each call
     * instead of being kept in fields.
     */
    private void Update() {
        LinearLayout btnMenu1 = findViewById(R.id.imenu1);
        LinearLayout btnMenu2 = findViewById(R.id.imenu2);
        TextView tv1 = findViewById(R.id.type1);
        TextView tv2 = findViewById(R.id.type2);
        // On the first call tv1 hasn't been recoloured yet, so its current colour is taken as the
        // normal one and reused to restore labels later.
        if (normalColor == 0) normalColor = tv1.getCurrentTextColor();
        if (activeColor == 0) activeColor = getResources().getColor(R.color.textactivecolor);
        // Mode 2 shows the second chart, colours tv1 as active and tv2 as normal and swaps the two
        // button backgrounds; mode 0 below is the mirror of this.
        if (viewMode==2){
            switcher.setImageResource(R.drawable.z_pronouns2);
            tv1.setTextColor(activeColor);
            tv2.setTextColor(normalColor);
            btnMenu1.setBackgroundResource(R.drawable.btnscore1);
            btnMenu2.setBackgroundResource(R.drawable.btnscore2);
        }
        if (viewMode==0){
            switcher.setImageResource(R.drawable.z_pronouns);
            tv1.setTextColor(normalColor);
            tv2.setTextColor(activeColor);
            btnMenu1.setBackgroundResource(R.drawable.btnscore2);
            btnMenu2.setBackgroundResource(R.drawable.btnscore1);
        }


        TextView all = findViewById(R.id.all);
        TextView err = findViewById(R.id.err);
        TextView result = findViewById(R.id.result);
        zScoreModel sm=new zScoreModel(this,"grammar");
        // Entries 2, 3 and 4 of the returned array fill the all, err and result fields; the model
        // is closed right after reading.
        String[] res = sm.getAllFormated1(1);
        sm.close();
        all.setText(res[2]);
        err.setText(res[3]);
        // A null percentage shows as "0%"; otherwise a % sign is appended, so "75" becomes "75%".
        result.setText(res[4]!=null ? res[4]+"%" : "0%");
    }

    /**
     * Re-reads the score each time the screen comes back to the foreground, so changes made while
     * it was hidden show up.
     */
    public void onResume() {
        super.onResume();
        Update();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the chart choice is saved; hint state and cached colours are rebuilt on recreation.
        outState.putInt("KEY_TEXT_VALUE_vres", viewMode);
    }
}
