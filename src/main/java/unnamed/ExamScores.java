package unnamed;

import java.util.LinkedHashMap;

/**
 * This class holds the number of correct answers and questions
 * of each exam category, in the order the categories were added.
 */
public class ExamScores {
	/** Correct answers and questions of each category, in the order added. */
	public LinkedHashMap<String, int[]> counts = new LinkedHashMap<String, int[]>();

	/**
	 * Adds a category with its number of correct answers and questions.
	 */
	public void addCategory(String category, int numCorrect, int numQuestions) {
		counts.put(category, new int[] {numCorrect, numQuestions});
	}

	/**
	 * Returns the categories in the order they were added.
	 */
	public String[] getCategories() {
		return counts.keySet().toArray(new String[0]);
	}

	public int getNumCorrect(String category) {
		return counts.get(category)[0];
	}

	public int getNumQuestions(String category) {
		return counts.get(category)[1];
	}

	/**
	 * Returns the percent of correct answers in a category, 0 where it has no questions.
	 */
	public double getPercent(String category) {
		return percent(getNumCorrect(category), getNumQuestions(category));
	}

	public int getTotalCorrect() {
		int total = 0;
		for (int[] count : counts.values()) {
			total += count[0];
		}
		return total;
	}

	public int getTotalQuestions() {
		int total = 0;
		for (int[] count : counts.values()) {
			total += count[1];
		}
		return total;
	}

	/**
	 * Returns the percent of correct answers over all categories, 0 where there are no questions.
	 */
	public double getTotalPercent() {
		return percent(getTotalCorrect(), getTotalQuestions());
	}

	/**
	 * Helper method: 100 times correct over questions, 0 where there are no questions.
	 */
	private static double percent(int numCorrect, int numQuestions) {
		return numQuestions == 0 ? 0 : 100.0 * numCorrect / numQuestions;
	}
}
