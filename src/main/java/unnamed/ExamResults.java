package unnamed;

/**
 * The results of one exam: the scores of each of its categories.
 */
public class ExamResults extends ExamScores {
}
