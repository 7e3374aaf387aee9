/*
 * Shows a single zoomable chart of question words, a hint text picked by device language, and a
 * score summary for group 6 read through zScoreModel. It follows the same pattern as the pronouns
 * screen but has no chart menu: Start opens zTest with "groups" set to 6, and Clear calls
 * remove1(6) and then Update. Update sets the image and reloads the score fields; it runs at the
 * end of onCreate and on each onResume. Nothing is written to the saved Bundle.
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

public class zQuestions extends MyActivity {

    /**
     * Filled in onCreate; Update needs the factory below to be set first, since setImageResource
     * loads into the views it creates.
     */
    ImageSwitcher switcher = null;
    /**
     * Hint panel toggle, 0 hidden and 1 shown; not saved, so a recreated screen starts at 0.
     */
    int hint=0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_questions);
        LinearLayout btnStart = findViewById(R.id.start);
        LinearLayout btnClear = findViewById(R.id.clear);
        switcher = findViewById(R.id.switchere);
        Animation in = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);
        Animation out = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);

        switcher.setVisibility(View.VISIBLE);
        switcher.setInAnimation(in);
        switcher.setOutAnimation(out);
        // ImageSwitcher asks this factory for the two views it swaps between; each is a PhotoView
        // for pinch zoom, scaled with FIT_CENTER to fill the switcher.
        switcher.setFactory(new ViewSwitcher.ViewFactory()
        {

            public View makeView()
            {
                PhotoView myView = new PhotoView(zQuestions.this);
                myView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                myView.setLayoutParams(new
                        ImageSwitcher.LayoutParams(ImageSwitcher.LayoutParams.FILL_PARENT,
                        ImageSwitcher.LayoutParams.FILL_PARENT));
                return myView;
            }
        });


        btnStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(zQuestions.this, zTest.class);
                // Group 6 identifies this screen; Clear and Update use the same number with
                // zScoreModel.
                intent.putExtra("groups", 6);
                startActivity(intent);
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Removes the stored entries for group 6, closes the model, then refreshes the
                // score display straight away.
                zScoreModel sm=new zScoreModel(btnClear.getContext(),"grammar");
                sm.remove1(6);
                sm.close();
                Update();
            }
        });

        final ImageView imgHint = findViewById(R.id.imageHint);
        final TextView txtHint = findViewById(R.id.textHint);
        imgHint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Flips visibility and icon together: close symbol while the text shows, info
                // symbol while it is hidden.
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
        // Only the language part of the default locale is matched against the cases below.
        String defLang = Locale.getDefault().getLanguage();
        // English list of question words, kept for any language without its own case.
        txtHint.setText("¿QUIÉN? = Who?"+"\n"+
                "¿QUÉ? = What?" +"\n" +
                "¿CUÁNDO? = When?"+"\n"+
                "¿A QUIÉN? = Whom?" +"\n"+
                "¿POR QUÉ? = Why?" +"\n"+
                "¿DÓNDE? = Where?" +"\n"+
                "¿DE QUIÉN? = Whose?" +"\n"+
                "¿CÓMO? = How?" +"\n"+
                "¿CUÁNTO(S)?/¿CUÁNTA(S)? = How many?");

        switch (defLang) {
            case "ru":
                txtHint.setText("¿QUIÉN? = Кто?"+"\n"+
                        "¿QUÉ? = Что?" +"\n" +
                        "¿CUÁNDO? = Когда?"+"\n"+
                        "¿A QUIÉN? = Кому?" +"\n"+
                        "¿POR QUÉ? = Почему?" +"\n"+
                        "¿DÓNDE? = Где?" +"\n"+
                        "¿DE QUIÉN? = Чей?" +"\n"+
                        "¿CÓMO? = Как?" +"\n"+
                        "¿CUÁNTO(S)?/¿CUÁNTA(S)? = Сколько?"
                );
                break;
            case "de":
                txtHint.setText("¿QUIÉN? = Wer?"+"\n"+
                        "¿QUÉ? = Was?" +"\n" +
                        "¿CUÁNDO? = Wann?"+"\n"+
                        "¿A QUIÉN? = Wer?" +"\n"+
                        "¿POR QUÉ? = Warum?" +"\n"+
                        "¿DÓNDE? = Wo? Wohin?" +"\n"+
                        "¿DE QUIÉN? = Wessen?" +"\n"+
                        "¿CÓMO? = Wie?" +"\n"+
                        "¿CUÁNTO(S)?/¿CUÁNTA(S)? = Wie viel?"
                );
                break;
            case "es":
                // Spanish gets one explanatory sentence instead of a translation list.
                txtHint.setText("Para hacer preguntas en español podemos utilizar las palabras de arriba. llamadas pronombres interrogativos");
                break;
            case "fr":
                txtHint.setText("¿QUIÉN? = Qui?"+"\n"+
                        "¿QUÉ? = Que?" +"\n" +
                        "¿CUÁNDO? = Quand?"+"\n"+
                        "¿A QUIÉN? = À qui?" +"\n"+
                        "¿POR QUÉ? = Pourquoi?" +"\n"+
                        "¿DÓNDE? = Où?" +"\n"+
                        "¿DE QUIÉN? = À qui?" +"\n"+
                        "¿CÓMO? = Comment?" +"\n"+
                        "¿CUÁNTO(S)?/¿CUÁNTA(S)? = Combien?"
                );
                break;
            case "pl":
                txtHint.setText("¿QUIÉN? = Kto?"+"\n"+
                        "¿QUÉ? = Co?" +"\n" +
                        "¿CUÁNDO? = Kiedy?"+"\n"+
                        "¿A QUIÉN? = Komu?" +"\n"+
                        "¿POR QUÉ? = Dlaczego?" +"\n"+
                        "¿DÓNDE? = Gdzie?" +"\n"+
                        "¿DE QUIÉN? = Czyj?" +"\n"+
                        "¿CÓMO? = Jak?" +"\n"+
                        "¿CUÁNTO(S)?/¿CUÁNTA(S)? = Ile?"
                );
                break;
            case "it":
                txtHint.setText("¿QUIÉN? = Chi?"+"\n"+
                        "¿QUÉ? = Che cosa?" +"\n" +
                        "¿CUÁNDO? = Quando?"+"\n"+
                        "¿A QUIÉN? = A chi?" +"\n"+
                        "¿POR QUÉ? = Perché?" +"\n"+
                        "¿DÓNDE? = Dove?" +"\n"+
                        "¿DE QUIÉN? = Di chi??" +"\n"+
                        "¿CÓMO? = Come?" +"\n"+
                        "¿CUÁNTO(S)?/¿CUÁNTA(S)? = Quanto(a)?/Quanti(e)?"
                );
                break;
            case "uk":
                txtHint.setText("¿QUIÉN? = Хто?"+"\n"+
                        "¿QUÉ? = Що?" +"\n" +
                        "¿CUÁNDO? = Коли?"+"\n"+
                        "¿A QUIÉN? = Кому?" +"\n"+
                        "¿POR QUÉ? = Чому?" +"\n"+
                        "¿DÓNDE? = Де?" +"\n"+
                        "¿DE QUIÉN? = Чий?" +"\n"+
                        "¿CÓMO? = Як?" +"\n"+
                        "¿CUÁNTO(S)?/¿CUÁNTA(S)? = Скільки?"
                );
                break;

        }
        // Draws the chart and score after the factory is set; onResume runs it again straight
        // after.
        Update();
    }
    /**
     * Reloads the fixed chart and the score for group 6; views are fetched on each call.
     */
    private void Update() {
        // Always the same image, so repeated calls just replay the fade animations.
        switcher.setImageResource(R.drawable.z_questions);
        TextView all = findViewById(R.id.all);
        TextView err = findViewById(R.id.err);
        TextView result = findViewById(R.id.result);
        zScoreModel sm=new zScoreModel(this,"grammar");
        // Entries 2, 3 and 4 of the array go to the all, err and result fields; the model is
        // closed as soon as it has been read.
        String[] res = sm.getAllFormated1(6);
        sm.close();
        all.setText(res[2]);
        err.setText(res[3]);
        // A null percentage is shown as "0%"; "40" would show as "40%".
        result.setText(res[4]!=null ? res[4]+"%" : "0%");
    }

    /**
     * Refreshes the score each time the screen returns, for instance after zTest finishes.
     */
    public void onResume() {
        super.onResume();
        Update();
    }

}
