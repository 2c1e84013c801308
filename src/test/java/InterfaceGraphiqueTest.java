/*
 * Tests the Sudoku window end to end, building it on the Swing event thread before each test and
 * disposing it after. Every action goes through invokeAndWait, so a check runs only once the
 * window's handlers, including any modal dialog they open, have returned. The saisir helper
 * answers that dialog from a Timer while the click is blocked. grilleValide and candidats
 * recompute the Sudoku rules on their own, so the window's grids and offered lists can be checked
 * against them.
 */
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Les travaux du jeu, par la fenêtre construite comme main la construit. */
public class InterfaceGraphiqueTest {

	InterfaceGraphique jeu;

	@Before public void ouvrir() throws Exception {
		SwingUtilities.invokeAndWait(() -> jeu = new InterfaceGraphique());
	}

	@After public void fermer() throws Exception {
		SwingUtilities.invokeAndWait(() -> jeu.dispose());
	}

	void cliquer(JButton b) throws Exception {
		// doClick runs the listeners on the event thread, and invokeAndWait returns only after
		// they finish.
		SwingUtilities.invokeAndWait(b::doClick);
	}

	/** Sélectionne un niveau comme l'utilisateur, avec l'événement que la liste envoie. */
	void choisir(int index) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			jeu.Difficulte.select(index);
			// The event is built and delivered by hand so the window reacts as it would to a
			// user's choice.
			jeu.itemStateChanged(new ItemEvent(jeu.Difficulte, ItemEvent.ITEM_STATE_CHANGED,
					jeu.Difficulte.getItem(index), ItemEvent.SELECTED));
		});
	}

	/** Clique la case et répond au dialogue par valeur, ou Annuler si null; rend la liste proposée. */
	List<Object> saisir(BoutonJeu b, String valeur) throws Exception {
		List<Object> proposes = new ArrayList<>();
		// Swing timers fire on the event thread, and a modal dialog keeps dispatching events, so
		// this listener runs while doClick is blocked inside the dialog.
		Timer t = new Timer(50, null);
		t.addActionListener(e -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					// Null entries in the offered array are kept, and
					// listeSelonPossiblesEtSolution relies on that padding.
					proposes.addAll(Arrays.asList(pane.getSelectionValues()));
					if (valeur != null) pane.setInputValue(valeur);
					// Setting the value closes the dialog; a null answer is sent as Cancel.
					pane.setValue(valeur == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
					// Stopping here gives exactly one answer per call.
					t.stop();
				}
		});
		t.start();
		cliquer(b);
		// Stops the timer even if no dialog appeared, so it cannot answer a later dialog.
		t.stop();
		assertFalse("le dialogue n'a pas été montré", proposes.isEmpty());
		return proposes;
	}

	/** Aucune valeur répétée dans une ligne, colonne ou bloc; complete exige 1..9 partout. */
	static boolean grilleValide(int[][] g, boolean complete) {
		for (int k = 0; k < 9; k++) {
			// There is one seen-table each for row k, column k and block k.
			boolean[][] vus = new boolean[3][10];
			for (int m = 0; m < 9; m++) {
				// The third index walks block k, e.g. k = 4, m = 5 gives cell [4][5] in the centre
				// block.
				int[] v = {g[k][m], g[m][k], g[k / 3 * 3 + m / 3][k % 3 * 3 + m % 3]};
				for (int r = 0; r < 3; r++) {
					// Only zero is skipped for a partial grid; any other value outside 1..9, such
					// as -1, fails.
					if (v[r] == 0 && !complete) continue;
					if (v[r] < 1 || v[r] > 9 || vus[r][v[r]]) return false;
					vus[r][v[r]] = true;
				}
			}
		}
		return true;
	}

	/** Les valeurs absentes de la ligne, de la colonne et du bloc de la case. */
	static List<Object> candidats(int[][] g, int l, int c) {
		List<Object> res = new ArrayList<>();
		for (int v = 1; v <= 9; v++) {
			boolean libre = true;
			for (int m = 0; m < 9; m++)
				libre &= g[l][m] != v && g[m][c] != v && g[l / 3 * 3 + m / 3][c / 3 * 3 + m % 3] != v;
			// Values are strings in ascending order, the same form as the dialog's entries.
			if (libre) res.add("" + v);
		}
		return res;
	}

	BoutonJeu premiereCaseLibre() {
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				if (jeu.Grille[i][j] == 0) return jeu.boutons[i][j];
		throw new AssertionError("aucune case libre");
	}

	@Test public void demarrageGrilleVide() {
		assertEquals("Sudoku", jeu.getTitle());
		assertTrue(jeu.isVisible());
		for (BoutonJeu[] ligne : jeu.boutons)
			for (BoutonJeu b : ligne) {
				assertEquals("*", b.getText());
				assertTrue(b.isEnabled());
			}
		String[] niveaux = {"niveau 0", "niveau 1", "niveau 2", "niveau 3", "Manuelle"};
		assertEquals(niveaux.length, jeu.Difficulte.getItemCount());
		for (int i = 0; i < niveaux.length; i++) assertEquals(niveaux[i], jeu.Difficulte.getItem(i));
		assertEquals("Manuelle", jeu.Difficulte.getSelectedItem());
		assertTrue(jeu.Enregis.isEnabled());
	}

	@Test public void genererUnNiveau() throws Exception {
		choisir(3);
		cliquer(jeu.Generer);
		assertTrue(grilleValide(jeu.GrilleSolution, true));
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++) {
				BoutonJeu b = jeu.boutons[i][j];
				if (jeu.Grille[i][j] != 0) {
					assertEquals(jeu.GrilleSolution[i][j], jeu.Grille[i][j]);
					assertEquals("" + jeu.Grille[i][j], b.getText());
					assertEquals(0, b.couleur());
					assertFalse(b.isEnabled());
				} else {
					assertEquals("*", b.getText());
					assertEquals(1, b.couleur());
					assertTrue(b.isEnabled());
				}
			}
	}

	@Test public void saisieAvecTout() throws Exception {
		choisir(0);
		cliquer(jeu.Generer);
		BoutonJeu b = premiereCaseLibre();
		int l = b.ligne(), c = b.colonne();
		List<Object> permises = candidats(jeu.Grille, l, c);
		String deja = "1";
		while (permises.contains(deja)) deja = "" + (Integer.parseInt(deja) + 1);
		// With no display option checked, all nine digits are offered; a conflicting answer gives
		// colour 3, empty text and -1 in the grid.
		assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"), saisir(b, deja));
		assertEquals(3, b.couleur());
		assertEquals("", b.getText());
		assertEquals(-1, jeu.Grille[l][c]);

		String permise = (String) permises.get(0);
		saisir(b, permise);
		assertEquals(2, b.couleur());
		assertEquals(permise, b.getText());
		assertEquals(Integer.parseInt(permise), jeu.Grille[l][c]);

		// Cancelling also marks the cell as conflicting.
		saisir(b, null);
		assertEquals(3, b.couleur());
		assertEquals("", b.getText());
		assertEquals(-1, jeu.Grille[l][c]);
	}

	@Test public void listeSelonPossiblesEtSolution() throws Exception {
		choisir(0);
		cliquer(jeu.Generer);
		BoutonJeu b = premiereCaseLibre();
		int l = b.ligne(), c = b.colonne();
		List<Object> attendus = candidats(jeu.Grille, l, c);
		jeu.CasesMontrer[1].setState(true);
		List<Object> proposes = saisir(b, null);
		// Checking option 1 offers the candidates first, and null fills the rest of the list.
		assertEquals(attendus, proposes.subList(0, attendus.size()));
		for (Object o : proposes.subList(attendus.size(), proposes.size())) assertNull(o);

		jeu.CasesMontrer[2].setState(true);
		proposes = saisir(b, null);
		// Checking option 2 as well leaves only the solution's digit, followed by nulls.
		assertEquals("" + jeu.GrilleSolution[l][c], proposes.get(0));
		for (Object o : proposes.subList(1, proposes.size())) assertNull(o);
	}

	@Test public void solutionApresGenerer() throws Exception {
		choisir(0);
		cliquer(jeu.Generer);
		// This is a snapshot of the givens taken before Solution: those keep colour 0, and cells
		// filled by the solver get colour 4.
		int[][] donnees = jeu.lireBoutons();
		cliquer(jeu.Solution);
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++) {
				BoutonJeu b = jeu.boutons[i][j];
				assertEquals("" + jeu.GrilleSolution[i][j], b.getText());
				assertEquals(donnees[i][j] != 0 ? 0 : 4, b.couleur());
				assertFalse(b.isEnabled());
			}
	}

	@Test public void manuelleSaisieEtValider() throws Exception {
		choisir(4);
		assertTrue(jeu.Enregis.isEnabled());
		cliquer(jeu.Generer);
		// In manual mode Generer clears the grid to zeros.
		for (int[] ligne : jeu.Grille) for (int v : ligne) assertEquals(0, v);
		saisir(jeu.boutons[0][0], "5");
		saisir(jeu.boutons[4][7], "3");
		// Enregis turns the entered values into givens (colour 0, disabled) and leaves every other
		// cell free.
		cliquer(jeu.Enregis);
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++) {
				BoutonJeu b = jeu.boutons[i][j];
				int attendu = i == 0 && j == 0 ? 5 : i == 4 && j == 7 ? 3 : 0;
				assertEquals(attendu, jeu.Grille[i][j]);
				assertEquals(attendu == 0 ? "*" : "" + attendu, b.getText());
				assertEquals(attendu == 0 ? 1 : 0, b.couleur());
				assertEquals(attendu == 0, b.isEnabled());
			}
	}

	@Test public void manuelleSolution() throws Exception {
		// Each string is a row, with '0' for an empty cell.
		String[] donnee = {"530070000", "600195000", "098000060", "800060003", "400803001",
		                   "700020006", "060000280", "000419005", "000080079"};
		choisir(4);
		cliquer(jeu.Generer);
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < 9; i++)
				for (int j = 0; j < 9; j++) {
					int v = donnee[i].charAt(j) - '0';
					if (v == 0) continue;
					jeu.Grille[i][j] = v;
					// Values are placed straight into the grid and buttons, bypassing the dialog.
					jeu.adapterBouton(jeu.boutons[i][j], v);
				}
		});
		cliquer(jeu.Enregis);
		cliquer(jeu.Solution);
		// The check skips zeros because cells the solver leaves at zero are allowed and are
		// expected in colour 3.
		assertTrue(grilleValide(jeu.GrilleSolution, false));
		int remplies = 0;
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++) {
				int v = donnee[i].charAt(j) - '0', s = jeu.GrilleSolution[i][j];
				BoutonJeu b = jeu.boutons[i][j];
				assertEquals("" + s, b.getText());
				if (v != 0) {
					assertEquals(v, s);
					assertEquals(0, b.couleur());
				} else if (s == 0) {
					assertEquals(3, b.couleur());
				} else {
					assertEquals(4, b.couleur());
					remplies++;
				}
			}
		// The solver must have filled at least one empty cell.
		assertTrue(remplies > 0);
	}
}
