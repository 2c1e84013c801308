/*
 * Unit tests for one grid cell: the block number derived from its position, clearing on
 * out-of-range values, and which states disable it.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Les règles d'une case de la grille. */
public class BoutonJeuTest {

	@Test public void zoneDeLaLigneEtDeLaColonne() {
		BoutonJeu b = new BoutonJeu("");
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++) {
				b.position(i, j);
				// Blocks are numbered 1 to 9 row by row, e.g. (4, 7) gives 3 + 2 + 1 = 6.
				assertEquals(i / 3 * 3 + j / 3 + 1, b.zone());
			}
	}

	@Test public void valeurHorsDeUnANeufVideLaCase() {
		BoutonJeu b = new BoutonJeu("");
		b.valeur(4);
		assertEquals("4", b.getText());
		b.valeur(-1);
		assertEquals(0, b.valeur());
		assertEquals("", b.getText());
	}

	@Test public void etatsZeroEtQuatreDesactivent() {
		BoutonJeu b = new BoutonJeu("");
		for (int etat = 0; etat <= 4; etat++) {
			b.etat(etat);
			assertEquals(etat != 0 && etat != 4, b.isEnabled());
		}
	}
}
