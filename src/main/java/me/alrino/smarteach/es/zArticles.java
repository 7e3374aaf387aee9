/*
 * Shows an article grammar chart in a zoomable image switcher alongside the stored score totals,
 * and lets the user start a test, reset the scores or toggle a localized hint. onCreate wires the
 * views and listeners. Update reads the group 2 figures from a zScoreModel opened on "grammar",
 * then closes it; it runs at the end of onCreate, on every resume and after a reset. The hint
 * field carries the toggle state from one tap to the next.
 */
package me.alrino.smarteach.es;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.Locale;

/**
 * Spanish Articles
 */

public class zArticles extends MyActivity {

    /**
     * Assigned in onCreate before the first Update call, because Update dereferences it to set the
     * chart image.
     */
    ImageSwitcher switcher = null;
    /**
     * Hint toggle state: 0 means the hint text is hidden and 1 means it is shown; each tap on the
     * info icon flips it.
     */
    int hint = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_articles);
        LinearLayout start = findViewById(R.id.start);
        LinearLayout clear = findViewById(R.id.clear);

        switcher = findViewById(R.id.switchere);
        // These fades play whenever setImageResource swaps the switcher to its other child view.
        Animation animIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        Animation animOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        switcher.setVisibility(View.VISIBLE);
        switcher.setInAnimation(animIn);
        switcher.setOutAnimation(animOut);

        // The switcher asks this factory for its child views. Each child is a PhotoView that fills
        // the frame and uses FIT_CENTER, so the whole chart shows first and the user can then zoom
        // in.
        switcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                PhotoView photoView = new PhotoView(zArticles.this);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.setLayoutParams(new
                        FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return photoView;
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(zArticles.this, zTest.class);
                // Group 2 is sent as the "groups" extra, and the same number keys remove1 and
                // getAllFormated1 below, so all three must stay equal for the test results to land
                // on this screen.
                intent.putExtra("groups", 2);
                startActivity(intent);
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the store, drops the group 2 scores and closes it, then refreshes so the
                // zeroed totals appear at once.
                zScoreModel scoreModel = new zScoreModel(clear.getContext(),"grammar");
                scoreModel.remove1(2);
                scoreModel.close();
                Update();
            }
        });

        final ImageView imgHint;
        imgHint = findViewById(R.id.imageHint);
        final TextView txtHint = findViewById(R.id.textHint);
        imgHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the hint and turns the icon into a close sign, or hides the hint with GONE
                // so it takes no space and restores the info icon.
                if (hint == 0){
                    hint = 1;
                    txtHint.setVisibility(View.VISIBLE);
                    imgHint.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                } else {
                    hint = 0;
                    txtHint.setVisibility(View.GONE);
                    imgHint.setImageResource(android.R.drawable.ic_menu_info_details);
                }
            }
        });

        // The two-letter language code of the device locale selects the hint text. The English
        // text is set first and stays for any code the switch does not list, e.g. "pt".
        String current = Locale.getDefault().getLanguage();
        txtHint.setText("MASCULINO = masculine\nFEMENINO = feminine\nDEFINIDOS = definite articles\n" +
                "INDEFINIDOS = indefinite articles");
        switch (current){
            case "fr":
                txtHint.setText("MASCULINO = masculin\nFEMENINO = féminin\nDEFINIDOS = articles définis\n" +
                        "INDEFINIDOS = articles indéfinis\nsingular/plural = singulier/pluriel");
                break;
            case "uk":
                txtHint.setText("MASCULINO = чоловічий рід\nFEMENINO = жіночий рід\nDEFINIDOS = визначені артиклі\n" +
                        "INDEFINIDOS = невизначені артиклі\nsingular/plural = однина/множина");
                break;
            case "ru":
                txtHint.setText("MASCULINO = мужской род\nFEMENINO = женский род\nDEFINIDOS = определенные артикли\n" +
                        "INDEFINIDOS = неопределенные артикли\nsingular/plural= единственное/множественное число");
                break;
            case "pl":
                txtHint.setText("MASCULINO = rodzaj męski\nFEMENINO = rodzaj żeński\nDEFINIDOS = rodzajniki określone\n" +
                        "INDEFINIDOS = rodzajniki nieokreślone\nsingular/plural = liczba pojedyncza/mnoga");
                break;
            case "it":
                txtHint.setText("MASCULINO = maschile\nFEMENINO = femminile\nDEFINIDOS = articoli determinativi\n" +
                        "INDEFINIDOS = articoli indefiniti\nsingular/plural = singolare/plurale");
                break;
            case "de":
                txtHint.setText("MASCULINO = Maskulinum\nFEMENINO = Femininum\nDEFINIDOS = bestimmte Artikel\n" +
                        "INDEFINIDOS = unbestimmte Artikel\nsingular/plural = Singular/Plural");
                break;
            case "es":
                txtHint.setText("Los artículos acompañan siempre a un sustantivo con el que concuerdan en " +
                        "género (masculino, femenino) y número (singular, plural)\nLos artículos definidos (o determinantes) " +
                        "son aquellos que hablan de algo conocido y que se puedes identificar\nLos artículos indefinidos (o indeterminantes) " +
                        "son aquellos que hablan de algo no conocido o que no se puede identificar");
                break;
        }

        Update();
    }

    /**
     * Sets the chart and fills the three totals from one score row, in which indexes 2, 3 and 4
     * hold the all, errors and result values. Index 4 may be null, which shows "0%"; "75" shows as
     * "75%".
     */
    private void Update(){

        switcher.setImageResource(R.drawable.z_articles);

        TextView textAll = findViewById(R.id.all);
        TextView textErr = findViewById(R.id.err);
        TextView textResult = findViewById(R.id.result);

        zScoreModel scoreModel = new zScoreModel(this,"grammar");
        String[] res = scoreModel.getAllFormated1(2);
        // Closed straight after the single read, so no store handle stays open between refreshes.
        scoreModel.close();
        textAll.setText(res[2]);
        textErr.setText(res[3]);
        textResult.setText(res[4] != null ? res[4]+"%" : "0%");
    }

    @Override
    public void onResume(){
        super.onResume();
        Update();
    }

}
