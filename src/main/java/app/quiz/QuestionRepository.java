/*
 * SQLite question bank: the first open of questions.db creates one table and loads it from a
 * bundled tab-separated resource, and later reads query it by topic. The open helper calls
 * onCreate lazily, from the first getReadableDatabase in getQuestionCount or getQuestions, so the
 * resource is parsed once per stored database, not once per instance. Rows keep the file's order
 * through the autoincrement id, which getQuestions sorts by.
 */
package app.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvevel.comptiaaplus.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The question bank. On first use the table is created and filled from res/raw/questions, one
 * tab-separated line a question: topic, question, options A-D, answer. The constructor only keeps
 * the context, so it can run before an activity has one.
 */
public final class QuestionRepository extends SQLiteOpenHelper {
    public static final String TABLE = "questions";

    /**
     * Held for onCreate, which needs the resources to open the raw file well after construction.
     */
    public final Context context;

    public QuestionRepository(Context context) {
        super(context, "questions.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, topic TEXT, question TEXT,"
                + " optionA TEXT, optionB TEXT, optionC TEXT, optionD TEXT, answer TEXT)");
        // The helper runs onCreate inside a transaction, so an exception while reading leaves no
        // table behind and the next open tries the whole load again.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.questions), StandardCharsets.UTF_8))) {
            ContentValues values = new ContentValues();
            String line;
            while ((line = reader.readLine()) != null) {
                // String.split drops trailing empty fields, so each line needs seven tab-separated
                // fields with a non-empty last one, or reading fields[6] throws.
                String[] fields = line.split("\t");
                values.put("topic", fields[0]);
                values.put("question", fields[1]);
                values.put("optionA", fields[2]);
                values.put("optionB", fields[3]);
                values.put("optionC", fields[4]);
                values.put("optionD", fields[5]);
                values.put("answer", fields[6]);
                values = ContentInserter.insertRow(db, TABLE, null, values);
            }
        } catch (IOException e) {
            // onCreate cannot declare IOException, so read failures surface unchecked.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int getQuestionCount(String topic) {
        // The long from queryNumEntries is narrowed to int; a topic with no rows gives 0.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "topic = ?", new String[]{topic});
    }

    /** The topic's questions in the file's order. */
    public List<Question> getQuestions(String topic) {
        List<Question> questions = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"question", "optionA", "optionB", "optionC", "optionD", "answer"},
                "topic = ?", new String[]{topic}, null, null, "id")) {
            while (cursor.moveToNext()) {
                Question question = new Question();
                question.question = cursor.getString(0);
                question.optionA = cursor.getString(1);
                question.optionB = cursor.getString(2);
                question.optionC = cursor.getString(3);
                question.optionD = cursor.getString(4);
                question.answer = cursor.getString(5);
                questions.add(question);
            }
        }
        return questions;
    }
}
