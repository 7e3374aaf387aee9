/*
 * Shows a comparative and superlative chart in a zoomable image switcher alongside the stored
 * score totals for group 5, with buttons to start a test or reset the scores and an info icon that
 * toggles a localized hint. onCreate only wires the views and listeners. Update, which sets the
 * image and reads the totals from a zScoreModel opened on "grammar", runs from onResume and after
 * a reset. Because onResume always follows onCreate, the first display is filled there.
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
 * Spanish Comparative
 */

public class zComparative extends MyActivity {

    /**
     * Assigned in onCreate; Update relies on it being set, which holds because onResume runs only
     * after onCreate.
     */
    ImageSwitcher switcher = null;

    /**
     * Hint toggle state, 0 hidden and 1 shown, shared by the icon's click listener across taps.
     */
    int hint = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_comparative);
        LinearLayout start = findViewById(R.id.start);
        LinearLayout clear = findViewById(R.id.clear);

        switcher = findViewById(R.id.switchere);
        Animation animIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        Animation animOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        switcher.setVisibility(View.VISIBLE);
        switcher.setInAnimation(animIn);
        switcher.setOutAnimation(animOut);

        // The switcher calls this to build its children; each one fills the frame and fits the
        // whole chart before any zoom.
        switcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                // create a PhotoView each time
                PhotoView photoView = new PhotoView(zComparative.this);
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
                Intent intent = new Intent(zComparative.this, zTest.class);
                // Group 5 keys this screen; the same number is passed to remove1 and
                // getAllFormated1, so a change must be made in all three places.
                intent.putExtra("groups", 5);
                startActivity(intent);
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Removes only the group 5 scores, closes the store, then refreshes so the reset
                // totals appear immediately.
                zScoreModel scoreModel = new zScoreModel(clear.getContext(),"grammar");
                scoreModel.remove1(5);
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
                // Each tap swaps the hint between VISIBLE and GONE and switches the icon between a
                // close sign and the info sign to match.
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

        // Any language code the switch does not list keeps the English term list set just below.
        String current = Locale.getDefault().getLanguage();
        txtHint.setText("SUPERIORIDAD = superior comparison\nINFERIORIDAD = inferior comparison\nIGUALDAD = equal comparison\n" +
                "COMPARATIVOS = comparative degree\nSUPERLATIVOS = superlative degree\n" +
                "ADJETIVO (RELATIVO/ABSOLUTO) = adjective (relative/absolute)\nADVERBIO = adverb\nSUSTANTIVO = noun");
        // Matches only the exact language code, e.g. "it" picks the Italian list and "pt" falls
        // through with no change.
        switch (current){
            case "fr":
                txtHint.setText("SUPERIORIDAD = comparatif de supériorité\nINFERIORIDAD = comparatif d'infériorité\nIGUALDAD = comparatif d'égalité\n" +
                        "COMPARATIVOS = comparatifs\nSUPERLATIVOS = superlatifs\n" +
                        "ADJETIVO (RELATIVO/ABSOLUTO) = adjectif (relatif/absolu)\nADVERBIO = adverbe\nSUSTANTIVO = nom");
                break;
            case "uk":
                txtHint.setText("SUPERIORIDAD = вище порівняння\nINFERIORIDAD = нижче порівняння\nIGUALDAD = рівне порівняння\n" +
                        "COMPARATIVOS = вищий (порівняльний) ступінь\nSUPERLATIVOS = найвищий ступінь\n" +
                        "ADJETIVO (RELATIVO/ABSOLUTO) = прикметник (відносна/абсолютна ступені)\nADVERBIO = прислівник\nSUSTANTIVO = іменник");
                break;
            case "ru":
                txtHint.setText("SUPERIORIDAD = превосходное сравнение\nINFERIORIDAD = низшее сравнение\nIGUALDAD = равное сравнение\n" +
                        "COMPARATIVOS = сравнительная степень\nSUPERLATIVOS = превосходная степень\n" +
                        "ADJETIVO (RELATIVO/ABSOLUTO) = прилагательное (относительная/абсолютная степени)\nADVERBIO = наречие\nSUSTANTIVO = существительное");
                break;
            case "pl":
                txtHint.setText("SUPERIORIDAD = stopień wyższy\nINFERIORIDAD = stopień niższy\nIGUALDAD = stopień równy\n" +
                        "COMPARATIVOS = stopień porównawczy\nSUPERLATIVOS = stopień najwyższy\n" +
                        "ADJETIVO (RELATIVO/ABSOLUTO) = przymiotnik (względny/absolutny)\nADVERBIO = przysłówek\nSUSTANTIVO = rzeczownik");
                break;
            case "it":
                txtHint.setText("SUPERIORIDAD = maggioranza\nINFERIORIDAD = minoranza\nIGUALDAD = uguaglianza\n" +
                        "COMPARATIVOS = grado comparativo\nSUPERLATIVOS = grado superlativo\n" +
                        "ADJETIVO (RELATIVO/ABSOLUTO) = aggettivo (relativo/assoluto)\nADVERBIO = avverbio\nSUSTANTIVO = sostantivo");
                break;
            case "de":
                txtHint.setText("SUPERIORIDAD = Mehrheit\nINFERIORIDAD = Minderheit\nIGUALDAD = Gleichheit\n" +
                        "COMPARATIVOS = Komparativ\nSUPERLATIVOS = Superlativ\n" +
                        "ADJETIVO (RELATIVO/ABSOLUTO) = Adjektiv (relativ/absolut)\nADVERBIO = Adverb\nSUSTANTIVO = Nomen");
                break;
            // For Spanish, the term list is replaced by prose explaining the three kinds of
            // comparison.
            case "es":
                txtHint.setText("SUPERIORIDAD = (cuando queremos significar que el grado que alcanza el adjetivo " +
                        "en uno de los elementos es mayor que el que se muestra en el otro)\n" +
                        "INFERIORIDAD = (cuando lo que queremos destacar es que el grado en el que se presenta el adjetivo " +
                        "en un elemento es menor al que se da en el otro elemento)\n" +
                        "IGUALDAD (cuando el grado en que se muestra el adjetivo en ambos elementos de la comparación es igual)\n");
                break;
        }
    }

    /**
     * Sets the chart and copies indexes 2, 3 and 4 of the group 5 row into the all, errors and
     * result fields.
     */
    private void Update(){

        switcher.setImageResource(R.drawable.z_comparative);

        TextView textAll = findViewById(R.id.all);
        TextView textErr = findViewById(R.id.err);
        TextView textResult = findViewById(R.id.result);

        zScoreModel scoreModel = new zScoreModel(this,"grammar");
        String[] res = scoreModel.getAllFormated1(5);
        // Closed right after the one read, so no handle outlives the refresh.
        scoreModel.close();
        textAll.setText(res[2]);
        textErr.setText(res[3]);
        // A null percentage is shown as "0%"; otherwise the text gets a "%" suffix, e.g. "40"
        // becomes "40%".
        textResult.setText(res[4] != null ? res[4]+"%" : "0%");
    }

    @Override
    public void onResume(){
        super.onResume();
        Update();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
