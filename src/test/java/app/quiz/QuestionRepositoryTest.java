/*
 * Builds the repository against the bundled question file and checks counts, topic filtering, and
 * that getQuestions returns rows in file order with every column mapped to its field.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionRepositoryTest {

    @Test
    public void bankIsBuiltFromTheBundledFileInItsOrder() {
        QuestionRepository repo = new QuestionRepository(RuntimeEnvironment.getApplication());
        // Counts 45 and 25 come from the bundled file; TestSeries turns them into 2 and 1 full
        // sets of 20.
        assertEquals(45, repo.getQuestionCount("1001"));
        assertEquals(25, repo.getQuestionCount("1002"));
        // A topic absent from the file yields 0 and an empty list rather than failing.
        assertEquals(0, repo.getQuestionCount("QUIZ"));
        assertTrue(repo.getQuestions("QUIZ").isEmpty());

        List<Question> hardware = repo.getQuestions("1001");
        assertEquals(45, hardware.size());
        Question first = hardware.get(0);
        assertEquals("Which port does HTTPS use by default?", first.question);
        assertEquals("80", first.optionA);
        assertEquals("443", first.optionB);
        assertEquals("21", first.optionC);
        assertEquals("25", first.optionD);
        assertEquals("B", first.answer);
        // Answers may be option text rather than a letter, as here.
        assertEquals("ECC", hardware.get(16).answer);
        assertEquals("A laptop has no display but works on an external monitor. First suspect?",
                hardware.get(44).question);

        List<Question> software = repo.getQuestions("1002");
        assertEquals("Which Windows tool shows running processes and CPU use?", software.get(0).question);
        assertEquals("First step of the CompTIA troubleshooting method?", software.get(24).question);
        repo.close();
    }
}
