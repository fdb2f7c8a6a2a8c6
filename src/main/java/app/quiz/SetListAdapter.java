/*
 * Rows in the set list show a title, icon, subheading and star icon, each taken by position from
 * four parallel arrays. The row count comes from titles, so the other arrays must be at least as
 * long.
 */
package app.quiz;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvevel.comptiaaplus.R;

public final class SetListAdapter extends ArrayAdapter<String> {
    public SetListAdapter(Activity activity, String[] titles, Integer[] icons, String[] subheadings, Integer[] starIcons) {
        super(activity, R.layout.customlistresult, titles);
        this.activity = activity;
        this.titles = titles;
        this.icons = icons;
        this.subheadings = subheadings;
        this.starIcons = starIcons;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates customlistset for each row and ignores the recycled view. The superclass was
        // given customlistresult, which this getView never uses.
        View rowView = activity.getLayoutInflater().inflate(R.layout.customlistset, null, true);
        TextView titleView = rowView.findViewById(R.id.title);
        ImageView iconView = rowView.findViewById(R.id.icon);
        TextView subheadingView = rowView.findViewById(R.id.txtSubheading);
        ImageView starView = rowView.findViewById(R.id.iconStar);
        titleView.setText(titles[position]);
        iconView.setImageResource(icons[position].intValue());
        subheadingView.setText(subheadings[position]);
        // Both icon arrays hold drawable resource ids, and a null entry throws when unboxed.
        starView.setImageResource(starIcons[position].intValue());
        return rowView;
    }

    public final Activity activity;
    public final Integer[] icons;
    public final String[] subheadings;
    public final String[] titles;
    public final Integer[] starIcons;
}
