/*
 * Builds list rows showing a heading, icon, subheading and progress bar from five parallel arrays
 * indexed by row position. The row count comes from titles, which is given to ArrayAdapter, so
 * every other array must be at least as long.
 */
package app.quiz;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvevel.comptiaaplus.R;

public final class MainListAdapter extends ArrayAdapter<String> {
    public MainListAdapter(Activity activity, String[] titles, String[] subheadings, Integer[] icons, Integer[] progressValues, Integer[] progressMax) {
        super(activity, R.layout.customlistresult, titles);
        this.activity = activity;
        this.titles = titles;
        this.icons = icons;
        this.subheadings = subheadings;
        this.progressValues = progressValues;
        this.progressMax = progressMax;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored. The layout
        // inflated here is custom_mainactivitylist, not the one given to the superclass.
        View rowView = activity.getLayoutInflater().inflate(R.layout.custom_mainactivitylist, null, true);
        TextView headingView = rowView.findViewById(R.id.txtHeading);
        ImageView imageView = rowView.findViewById(R.id.imageView);
        TextView subheadingView = rowView.findViewById(R.id.txtSubheading);
        ProgressBar progressBar = rowView.findViewById(R.id.progressBarMain);
        headingView.setText(titles[position]);
        // Icons are drawable resource ids, and a null entry throws when unboxed.
        imageView.setImageResource(icons[position].intValue());
        subheadingView.setText(subheadings[position]);
        // The maximum is set before the progress, so a value above the earlier maximum is not cut
        // down. Progress 150 with max 200 set first shows 150; the reverse order, against the
        // default maximum of 100, would hold it at 100.
        progressBar.setMax(progressMax[position].intValue());
        progressBar.setProgress(progressValues[position].intValue());
        return rowView;
    }

    public final Activity activity;
    public final Integer[] icons;
    public final Integer[] progressMax;
    public final Integer[] progressValues;
    public final String[] subheadings;
    public final String[] titles;
}
