/*
 * Mutable holder for one bank row; QuestionRepository.getQuestions fills every field straight from
 * the table's columns, so a field can be null when its column is.
 */
package app.quiz;

/**
 * One question of the bank. The answer is an option's letter (A-D) or its text.
 */
public final class Question {
    public String question;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String answer;
}
