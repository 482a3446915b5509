/*
 * Checks the number lists that GameType builds for each game. It covers the ten single digits, the
 * hundred jodis from 00 to 99, and, for single, double and triple pana, their count, uniqueness,
 * length, repeated digits, order and split by the last digit of the digit sum. FULL_SANGAM must
 * hold exactly the union of the three pana lists.
 */
package main.bazar.app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import main.bazar.app.AppTest;
import main.bazar.app.utils.Constants.GameType;

public class GameTypeTest extends AppTest {

    /**
     * Puts 0 after 9, matching how the panas are sorted: 190 and 550 pass because 9 ≤ 10 and 5 ≤
     * 10.
     */
    private static int rank(char digit) {
        return digit == '0' ? 10 : digit - '0';
    }

    @Test
    public void numberListsFollowTheGameRules() {
        assertArrayEquals(new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"}, GameType.SINGLE_DIGIT.getDigits());
        String[] jodi = GameType.JODI_DIGIT.getDigits();
        assertEquals(100, jodi.length);
        assertEquals("00", jodi[0]);
        assertEquals("99", jodi[99]);

        GameType[] panaTypes = {GameType.SINGLE_PANA, GameType.DOUBLE_PANA, GameType.TRIPLE_PANA};
        // 120 + 90 + 10 = 220, the size that FULL_SANGAM is checked for.
        int[] counts = {120, 90, 10};
        int[] distinctDigits = {3, 2, 1};
        Set<String> all = new HashSet<>();
        for (int t = 0; t < 3; t++) {
            String[] panas = panaTypes[t].getDigits();
            assertEquals(counts[t], panas.length);
            assertEquals(counts[t], new HashSet<>(Arrays.asList(panas)).size());
            for (String pana : panas) {
                assertEquals(pana, 3, pana.length());
                assertEquals(pana, distinctDigits[t], pana.chars().distinct().count());
                assertTrue(pana, rank(pana.charAt(0)) <= rank(pana.charAt(1)) && rank(pana.charAt(1)) <= rank(pana.charAt(2)));
            }
            all.addAll(Arrays.asList(panas));
            for (int k = 0; k < 10; k++) {
                final int end = k;
                Set<String> expected = Arrays.stream(panas)
                        .filter(p -> p.chars().map(c -> c - '0').sum() % 10 == end).collect(Collectors.toSet());
                // getPana(k) must equal the panas whose digit sum ends in k; for example, 128 sums
                // to 11, so it belongs to k = 1.
                assertEquals(expected, new HashSet<>(Arrays.asList(panaTypes[t].getPana(k))));
            }
        }
        assertTrue(all.containsAll(Arrays.asList("128", "190", "550", "000")));
        assertEquals(all, new HashSet<>(Arrays.asList(GameType.FULL_SANGAM.getSangam())));
        assertEquals(220, GameType.FULL_SANGAM.getSangam().length);
    }
}
