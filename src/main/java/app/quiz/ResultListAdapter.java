/*
 * Each row of the results list shows a title, icon, question and answer taken from parallel
 * arrays, with a background tinted by the matching results entry. The row count comes from titles,
 * so the other arrays must be at least as long.
 */
package app.quiz;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvevel.comptiaaplus.R;

public final class ResultListAdapter extends ArrayAdapter<String> {
    public ResultListAdapter(Activity activity, String[] titles, String[] questions, Integer[] icons, String[] results, String[] answers) {
        super(activity, R.layout.customlistresult, titles);
        this.activity = activity;
        this.titles = titles;
        this.questions = questions;
        this.icons = icons;
        this.results = results;
        this.answers = answers;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        int colorRes;
        // Inflates a fresh customlistresult row on each call, ignoring the recycled view.
        View rowView = this.activity.getLayoutInflater().inflate(R.layout.customlistresult, null, true);
        TextView titleView = rowView.findViewById(R.id.title);
        ImageView iconView = rowView.findViewById(R.id.icon);
        TextView questionView = rowView.findViewById(R.id.txtQuest);
        TextView answerView = rowView.findViewById(R.id.txtAns);
        RelativeLayout backgroundLayout = rowView.findViewById(R.id.customLayoutBack);
        titleView.setText(this.titles[position]);
        iconView.setImageResource(this.icons[position].intValue());
        questionView.setText(this.questions[position]);
        answerView.setText(this.answers[position]);
        String result = this.results[position];
        // A null result throws NullPointerException here, before any color is picked.
        switch (result) {
            // Matching is exact and case-sensitive: "un" gives ltYellow, while "Correct" falls
            // through to the default.
            case "incorrect":
                colorRes = R.color.ltRed;
                break;
            case "un":
                colorRes = R.color.ltYellow;
                break;
            case "correct":
                colorRes = R.color.ltGreen;
                break;
            default:
                colorRes = 0;
                break;
        }
        // Zero means no status matched, so the row keeps the background set in its layout.
        if (colorRes != 0) {
            backgroundLayout.setBackgroundResource(colorRes);
        }
        return rowView;
    }

    public final Activity activity;
    public final Integer[] icons;
    public final String[] answers;
    public final String[] questions;
    /**
     * Holds the status strings that getView matches: "incorrect", "un" or "correct".
     */
    public final String[] results;
    public final String[] titles;
}
