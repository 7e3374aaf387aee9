/*
 * Shows a zoomable picture of verb tenses, a localized hint and the stored score for exercise
 * group 9. onCreate wires up the image switcher, a start button that opens zTest with group 9, a
 * clear button that deletes that group's result, and the hint toggle, then calls Update. Update
 * reads the group 9 row through zScoreModel and fills the count, error and percentage views. It
 * runs again from onResume and after clearing, so the screen follows the stored data. Each read or
 * delete opens its own zScoreModel and closes it right after.
 */
package me.alrino.smarteach.es;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class zTenses extends MyActivity{
    /**
     * Set in onCreate and used by Update to show the tenses image, so Update must not run before
     * onCreate assigns it.
     */
    ImageSwitcher switcher = null;
    /**
     * Hint state: 0 while the hint text is hidden, 1 while it shows.
     */
    int hint = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_tenses);

        LinearLayout btnStart = findViewById(R.id.start);
        LinearLayout btnClear = findViewById(R.id.clear);
        switcher = findViewById(R.id.switchere);

        Animation fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        Animation fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        switcher.setVisibility(View.VISIBLE);
        switcher.setInAnimation(fadeIn);
        switcher.setOutAnimation(fadeOut);
        // The switcher calls this factory to build the views it swaps between; each is a PhotoView
        // so the image can be zoomed, fitted to the center of a full-size frame.
        switcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                PhotoView myView = new PhotoView(zTenses.this);
                myView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                myView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
                return myView;
            }
        } );

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(zTenses.this, zTest.class);
                // Passes group 9 under the key "groups"; the same 9 is the id the clear button
                // deletes and Update reads.
                intent.putExtra("groups",9);
                startActivity(intent);
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the group 9 row from Results1 and closes the model, then calls Update so
                // the cleared score shows at once.
                zScoreModel scoreModel = new zScoreModel(btnClear.getContext(), "grammar");
                scoreModel.remove1(9);
                scoreModel.close();
                Update();
            }
        });

        final ImageView imgHint = findViewById(R.id.imageHint);
        final TextView txtHint = findViewById(R.id.textHint);

        imgHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between showing the hint text with a close icon and hiding it with an
                // info icon, using hint to know the current state.
                if (hint==0){
                    hint=1;
                    txtHint.setVisibility(View.VISIBLE);
                    imgHint.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                } else {
                    hint=0;
                    txtHint.setVisibility(View.GONE);
                    imgHint.setImageResource(android.R.drawable.ic_menu_info_details);
                }
            }
        });

        // Only the language code is compared, so every region of a listed language gets that
        // language's text.
        String locale = Locale.getDefault().getLanguage();
        // The English text is set first and stays for every language the switch below does not
        // list.
        txtHint.setText("PRETÉRITO = past\n" +
                "IMPERFECTO = past continuous\n" +
                "PLUSCUAMPERFECTO = pluperfect (actions before a certain point in the past)\n" +
                "PRETÉRITO ANTERIOR = the literary equivalent of the PLUSCUAMPERFECTO\n" +
                "PRETÉRITO PERFECTO = present perfect\n" +
                "PRESENTE = present\n" +
                "FUTURO = future\n" +
                "FUTURO PERFECTO = future perfect");
        // Covers de, es, fr, it, pl, ru and uk, and each case replaces the English text with its
        // own version.
        switch (locale){
            case "de":
                txtHint.setText("PRETÉRITO = Präteritum\n" +
                        "IMPERFETTO = Imperfekt\n" +
                        "PLUSCUAMPERFECTO = Plusquamperfekt\n" +
                        "PRETÉRITO ANTERIOR = literarisches Äquivalent der PLUSCUAMPERFECTO\n" +
                        "PRETÉRITO PERFECTO = Perfekt\n" +
                        "PRESENTE = Präsens\n" +
                        "FUTURO = Futur I\n" +
                        "FUTURO PERFECTO = Futur II");
                break;
            case "es":
                txtHint.setText("PRETÉRITO (Se utiliza para hablar de hechos pasados. Siempre son acciones terminadas)\n" +
                        "IMPERFECTO (Se utiliza para describir una acción que se desarrolla en el pasado, sin indicar si ha finalizado o no)\n" +
                        "PLUSCUAMPERFECTO (Se utiliza para expresar acciones pasadas, realizadas en un momento dado del pasado)\n" +
                        "PRETÉRITO ANTERIOR = (Se utiliza para expresar una acción inmediatamente anterior a otra acción pasada)\n" +
                        "PRETÉRITO PERFECTO (Se utiliza para expresar una acción pasada pero cercana a un presente)\n" +
                        "PRESENTE (Se utiliza para expresar acciones que tienen lugar en el momento en que se habla)\n" +
                        "FUTURO (Se utiliza para hablar de acciones posteriores al tiempo en que se habla)\n" +
                        "FUTURO PERFECTO (Se utiliza para expresar acciones futuras, ocurridas con anterioridad a otra también futura)");
                break;
            case "fr":
                txtHint.setText("PRETÉRITO = le passé simple\n" +
                        "IMPERFETTO = l'imparfait\n" +
                        "PLUSCUAMPERFECTO = le plus-que-parfait\n" +
                        "PRETÉRITO ANTERIOR = le passé antérieur\n" +
                        "PRETÉRITO PERFECTO= le passé composé\n" +
                        "PRESENTE = le présent\n" +
                        "FUTURO = le futur (simple)\n" +
                        "FUTURO PERFECTO = le futur antérieur");
                break;
            case "it":
                txtHint.setText("PRETÉRITO = passato remoto\n" +
                        "IMPERFECTO = imperfetto\n" +
                        "PLUSCUAMPERFECTO = trapassato prossimo\n" +
                        "PRETÉRITO ANTERIOR = trapassato remoto\n" +
                        "PRETÉRITO PERFECTO = passato prossimo\n" +
                        "PRESENTE = presente\n" +
                        "FUTURO = futuro semplice\n" +
                        "FUTURO PERFECTO = futuro anteriore");
                break;
            case "pl":
                txtHint.setText("PRETÉRITO = wyraża czynność przeszłą dokonaną, która nie ma związku z teraźniejszością\n" +
                        "IMPERFECTO = czas przeszły niedokonany\n" +
                        "PLUSCUAMPERFECTO = wyraża czynność przeszłą, która zaszła przed inną czynnością przeszłą\n" +
                        "PRETÉRITO ANTERIOR = odpowiednik literacki PLUSCUAMPERFECTO\n" +
                        "PRETÉRITO PERFECTO = czas przeszły dokonany bliski\n" +
                        "PRESENTE = czas teraźniejszy\n" +
                        "FUTURO = czas przyszły prosty\n" +
                        "FUTURO PERFECTO = czas przyszły uprzednit");
                break;
            case "ru":
                txtHint.setText("PRETÉRITO = прошедшее время\n" +
                        "IMPERFECTO = прошедшее несовершенное время\n" +
                        "PLUSCUAMPERFECTO = давнопрошедшее время (действия до определенного момента в прошлом)\n" +
                        "PRETÉRITO ANTERIOR = литературный эквивалент PLUSCUAMPERFECTO\n" +
                        "PRETÉRITO PERFECTO = настоящее совершенное время\n" +
                        "PRESENTE = простое настоящее время\n" +
                        "FUTURO = простое несовершенное будущее время\n" +
                        "FUTURO PERFECTO = совершенное будущее время");
                break;
            case "uk":
                txtHint.setText("PRETÉRITO = простий минулий час\n" +
                        "IMPERFECTO = минулий недоконаний час\n" +
                        "PLUSCUAMPERFECTO = давноминулий час (дії до певного моменту в минулому)\n" +
                        "PRETÉRITO ANTERIOR = літературний еквівалент PLUSCUAMPERFECTO\n" +
                        "PRETÉRITO PERFECTO = теперішній доконаний час\n" +
                        "PRESENTE = простий теперішній час\n" +
                        "FUTURO = простий недоконаний майбутній час\n" +
                        "FUTURO PERFECTO = доконаний майбутній час");
                break;
        }
        // Fills the image and score views once the listeners and the hint are ready.
        Update();
    }

    /**
     * Refreshes the image and the score views from the stored group 9 result; it is called from
     * onCreate, from onResume and by the clear button.
     */
    private void Update(){
            // Setting the resource goes through the switcher, so each refresh shows the image with
            // the fade animations set in onCreate.
            switcher.setImageResource(R.drawable.z_tenses);

            TextView all = findViewById(R.id.all);
            TextView err = findViewById(R.id.err);
            TextView result = findViewById(R.id.result);

                zScoreModel scoreModel = new zScoreModel(this, "grammar");
                // Slots 2 to 4 hold all, err and the percentage as strings, and all of them are
                // null when the group has no row.
                String[] res = scoreModel.getAllFormated1(9);
                scoreModel.close();
                all.setText(res[2]);
                err.setText(res[3]);
                // With no stored row the percentage falls back to "0%"; a row with all 20 and err
                // 3 shows "85%".
                result.setText(res[4] != null ? res[4] + "%" : 0 + "%");
    }

        @Override
    public void onResume() {
        super.onResume();
        Update();
    }
}
