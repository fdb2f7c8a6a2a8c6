/*
 * Opens QuizActivity when a list item is clicked, passing the stored topic under "TOPIC" and the
 * clicked position under "pos" in the intent extras. The TestSeries given to the constructor is
 * both the Context for the intent and the activity that starts it.
 */
package app.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.calvevel.comptiaaplus.QuizActivity;
import com.calvevel.comptiaaplus.TestSeries;

public final class SeriesItemClickListener implements AdapterView.OnItemClickListener {
    public SeriesItemClickListener(TestSeries testSeries, String topic) {
        series = testSeries;
        this.topic = topic;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(series, QuizActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TOPIC", topic);
        // The position is the row index within the adapter; id is ignored.
        bundle.putInt("pos", position);
        intent.putExtras(bundle);
        series.startActivity(intent);
    }

    public final TestSeries series;
    public final String topic;
}
