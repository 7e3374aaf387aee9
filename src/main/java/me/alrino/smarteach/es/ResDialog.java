package me.alrino.smarteach.es;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Result of a quiz run: whether it ended or was stopped, the answered and error counts, and the
 * total result now against before. Its button closes the dialog and the quiz screen.
 */
public class ResDialog extends Dialog {

    final Activity activity;
    final String reason;
    final int answered, errors, nowtotal, oldtotal;

    public ResDialog(Activity activity, String reason, int answered, int errors, int nowtotal, int oldtotal, int groupId) {
        super(activity);
        this.activity = activity;
        this.reason = reason;
        this.answered = answered;
        this.errors = errors;
        this.nowtotal = nowtotal;
        this.oldtotal = oldtotal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.res_dialog);
        ((TextView) findViewById(R.id.resReason)).setText("end".equals(reason) ? R.string.end : R.string.stop);
        ((TextView) findViewById(R.id.resAnswered)).setText(activity.getString(R.string.answered, answered));
        ((TextView) findViewById(R.id.resErrors)).setText(activity.getString(R.string.errors, errors));
        ((TextView) findViewById(R.id.resTotal)).setText(activity.getString(R.string.total, nowtotal, oldtotal));
        findViewById(R.id.resOk).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                activity.finish();
            }
        });
    }
}
