import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;

class BoutonJeu extends JButton {	
	/** L'état du bouton:
	 * <pre>
	 *  0 = le chiffre cliqué est une donnée, il est valide, le bouton est désactivé
	 *  1 = la case est libre, le bouton est actif
	 *  2 = le chiffre choisi par l'utilisateur est valide et sera utilisé pour calculer la solution
	 *  3 = le chiffre choisi par l'utilisateur ne permet pas de trouver une solution
	 *  4 = le chiffre choisi par l'utilisateur ou par l'ordinateur est valide mais différent de la donnée initiale
	 * </pre>*/
	int Etat;
	
	/** la couleur du bouton <pre> 0=bleu  1=blanc 2=vert 3=rouge 4=turquoise</pre>*/
	int Couleur;
	/** la zone de la case cliquée <pre> comme sur la donnée initiale</pre>*/
	int Zone;
	/** la position de la case cliquée dans la matrice 0..8 */
	int Ligne;
	int Colonne;
	/** la valeur du bouton */
	int Valeur;
	boolean Valide;
	

   public BoutonJeu(String texte) {
   	super(texte);
		setPreferredSize(new Dimension(56,56));
		setFont(new Font("Arial", Font.BOLD, 36));
   }
   
   /**
    * States 0 and 4 disable the button, so a given or revealed cell can no longer be clicked.
    * Unknown states leave it enabled.
    */
   private void activer() {
   	// Etat = 0=donnée, 1=vide, 2=valide, 3=invalide 4=solution
  		switch(Etat) {
  		case 0: 	setEnabled(false); 						 break;
  		case 1: 	setEnabled(true); 						 break;
  		case 2: 	setEnabled(true); 						 break;
  		case 3:		setEnabled(true); 						 break;
  		case 4:		setEnabled(false); 						 break;
  		default:	setEnabled(true); 						 break;
  		}
   }

	/**
	 * An unknown colour code falls back to grey.
	 */
	private void colorier() {
	 // 0=bleu  1=blanc 2=vert 3=rouge 4=turquoise
		switch (Couleur) {
		case 0: setBackground(new Color ( 50,  50, 225)); break;
		case 1: setBackground(new Color (225, 225, 225)); break;
		case 2: setBackground(new Color ( 50, 225,  50)); break;
		case 3: setBackground(new Color (225,  50,  50)); break;
		case 4: setBackground(new Color ( 50, 225, 255)); break;
		default: setBackground(new Color(200, 200, 200)); break;
		}
		repaint();
	}

	/**
	 * Maps a 0..8 row and column to a block number 1..9, counted row by row. For example, ligne 4
	 * and colonne 7 give Zone 6. A row or column of 9 or more leaves Zone unchanged.
	 */
	private void zone(int ligne, int colonne) {
		if      (ligne < 3 && colonne < 3) Zone = 1;   else
		if      (ligne < 3 && colonne < 6) Zone = 2;   else
		if      (ligne < 3 && colonne < 9) Zone = 3;   else
		if      (ligne < 6 && colonne < 3) Zone = 4;   else
		if      (ligne < 6 && colonne < 6) Zone = 5;   else
		if      (ligne < 6 && colonne < 9) Zone = 6;   else
		if      (ligne < 9 && colonne < 3) Zone = 7;   else
		if      (ligne < 9 && colonne < 6) Zone = 8;   else
		if      (ligne < 9 && colonne < 9) Zone = 9;   
	}


	// **** Accesseurs et mutateurs ****
   public void   valeur  (int valeur) { 
      // Only 1..9 is kept. Any other value stores 0 and blanks the label, so a caller that wants a
      // marker must set the text afterwards.
      if (valeur>0 && valeur<10) {Valeur = valeur; 
      																 texte(Integer.toString(valeur));}
      else                       {Valeur = 0; texte("");} }
   public int    valeur  ()           { return Valeur;  }
   public void   texte   (String str) { setLabel(str);  }
   public void   texte   (int valeur) { setLabel(""+valeur);  }
   public void   etat    (int valeur) { Etat = valeur;  activer();  }
   public int    etat    ()           { return Etat;  }
   public void   couleur (int valeur) { Couleur = valeur; colorier(); }
   public int    couleur ()           { return Couleur; }
   /**
    * Must run before zone() is read, because Zone stays 0 until then.
    */
   public void   position(int lig, int col) { Ligne   = lig; Colonne = col; zone(lig, col); } 
   public int    ligne   ()           { return Ligne;   }
   public int    colonne ()           { return Colonne; }
   public int    zone    ()           { return Zone;    }
}
