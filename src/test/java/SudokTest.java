import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** Les règles de Sudok sur lesquelles reposent les travaux du jeu. */
public class SudokTest {

	@Test public void generationEtRetirer() {
		Sudok s = new Sudok(0);
		assertTrue(InterfaceGraphiqueTest.grilleValide(s.grilleSolution(), true));
		assertTrue(Arrays.deepEquals(s.grilleSolution(), s.grilleJeu()));
		s.retirer(101);
		for (int[] ligne : s.grilleJeu()) for (int v : ligne) assertEquals(0, v);

		// remplirGrille : la case [0][0] n'admet que 9, qui doit être placé même tiré en dernier.
		int[][] g = s.grilleSolution();
		for (int essai = 0; essai < 200; essai++) {
			for (int[] ligne : g) Arrays.fill(ligne, 0);
			for (int j = 1; j < 9; j++) g[0][j] = j;
			s.remplirGrille();
			assertEquals(9, g[0][0]);
		}
	}

	/** Ligne 0 : 1..5, colonne 0 : 6, bloc du coin : 7, la case [0][0] vide. */
	static int[][] grilleExemple() {
		int[][] g = new int[9][9];
		for (int j = 1; j <= 5; j++) g[0][j + 3] = j;
		g[5][0] = 6;
		g[2][2] = 7;
		return g;
	}

	@Test public void estUnique() {
		Sudok s = new Sudok(100);
		int[][] g = grilleExemple();
		assertFalse(s.estUnique(3, g, 0, 0));
		assertFalse(s.estUnique(6, g, 0, 0));
		assertFalse(s.estUnique(7, g, 0, 0));
		assertTrue(s.estUnique(8, g, 0, 0));
	}

	@Test public void valeursPossibles() {
		Sudok s = new Sudok(100);
		int[][] g = grilleExemple();
		assertArrayEquals(new int[] {8, 9}, s.valeursPossibles(g, 0, 0, true));
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7}, s.valeursPossibles(g, 0, 0, false));
		assertEquals(Arrays.asList(8, 9), s.valeursPossibles(g, 0, 0, true, true));
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7), s.valeursPossibles(g, 0, 0, false, true));
	}

	@Test public void chercherSolution2PlaceLeChiffreQuiNaQuUneCase() {
		Sudok s = new Sudok(100);
		// Ligne 0 : 1..7 et deux cases libres ; 9 est déjà dans la colonne 8, il ne va qu'en [0][7].
		int[][] masque = new int[9][9];
		for (int j = 0; j < 7; j++) masque[0][j] = j + 1;
		masque[5][8] = 9;
		s.grilleJeu(masque);
		assertEquals(1, s.chercherSolution2(0, false));
		assertEquals(9, s.grilleSolution()[0][7]);
		assertEquals(9, masque[0][7]);
	}
}
