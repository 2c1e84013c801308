/*
 * Builds a window with a 9x9 grid of BoutonJeu cells grouped into nine 3x3 panels, plus controls
 * to quit, generate a grid, validate a manually entered grid and show a solution. The grid state
 * lives in Grille, GrilleSolution and a Sudok instance, which the button handlers replace or
 * update, while initBoutons makes the buttons mirror Grille. Selecting "Manuelle" (index 4) routes
 * generation and solving to the boolean overloads, which start from an empty grid and solve the
 * current Grille. A cell click offers values in a dialog, checks the choice with sudok, and writes
 * it, or -1, into Grille.
 */
import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

class InterfaceGraphique extends JFrame implements ActionListener, ItemListener {

	String Titre      = "Sudoku";
	int    Taille     = 9;
	
	JButton 		 Quitter  = new JButton("quitter ");
	JButton      Generer  = new JButton("g\u00e9n\u00e9rer ");
	JButton      Enregis  = new JButton("valider ");
	JButton 		 Solution = new JButton("solution");
	Choice       Difficulte = new Choice();
   CheckboxGroup cbgMontrer     = new CheckboxGroup();
   Checkbox[]    CasesMontrer   = new Checkbox[3];
   String[]      LabelsMontrer  = new String[3];
	
	Panel Controle   = new Panel();
	Panel AireJeu    = new Panel();
	Panel[]  Panes       = new Panel[Taille];
   JPanel PCB = new JPanel();	
	Container Conteneur = getContentPane();
	
	/**
	 * Indexed [ligne][colonne]; Grille uses 0 for an empty cell and can hold -1 after an entry
	 * rejected by ecrireValeur.
	 */
	BoutonJeu[][] boutons;
	int   [][]    Grille;
	int   [][]    GrilleSolution;

	Sudok sudok;
   

   public InterfaceGraphique() {      
      setTitle(Titre);
      setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      Conteneur.setLayout(new BorderLayout());
      
      GridLayout gridLayout = new GridLayout(3,3);
      gridLayout.setHgap(5);
      gridLayout.setVgap(5);
      AireJeu.setLayout(gridLayout);
      AireJeu.setBackground(new Color(100,100,100));
      for (int i=0; i<Taille; i++) {
         Panes[i] = new Panel();
         AireJeu.add(Panes[i]);
         Panes[i].setLayout(new GridLayout(3,3));
      }
      
      Quitter.addActionListener(this);
      Generer.addActionListener(this);
      Enregis.addActionListener(this);
      Enregis.setEnabled(false);
      Solution.addActionListener(this);
      
      boutons = new BoutonJeu[Taille][Taille];      
      for (int i=0; i<Taille; i++)
         for (int j=0; j<Taille; j++) {
            boutons[i][j] = new BoutonJeu("");
            // position must come before zone() because it is what computes Zone; zones run 1..9,
            // so cell (4,7) gets zone 6 and lands in Panes[5].
            boutons[i][j].position(i,j);
            boutons[i][j].addActionListener(this);
            Panes[boutons[i][j].zone()-1].add(boutons[i][j]);
         }

      
         	// Indices 0..3 are the levels and index 4 is "Manuelle", the value tested in
         	// actionPerformed, itemStateChanged and determinerDifficulte.
         	for (int i = 0; i < 4; i++) Difficulte.add("niveau "+i);
            Difficulte.add("Manuelle");
         	Difficulte.addItemListener(this);
         	
           PCB.setLayout(new GridLayout(3,1));
         	LabelsMontrer[0] = "tout";  LabelsMontrer[1] = "possibles"; LabelsMontrer[2] = "solution";
         	// The CheckboxGroup keeps exactly one box on, starting with "tout"; ecrireValeur reads
         	// their states to build its choice list.
         	for (int i=0; i<3; i++) { 
         	   	if (i==0) CasesMontrer[i] = new Checkbox(LabelsMontrer[i], cbgMontrer, true);
         	   	else      CasesMontrer[i] = new Checkbox(LabelsMontrer[i], cbgMontrer, false);
         	   	PCB.add(CasesMontrer[i]);
         	}
      //************************  Mise en place *****************************}
      Conteneur.add(AireJeu,  BorderLayout.NORTH);
      Controle.add(Quitter);
      Controle.add(Generer);
      Controle.add(Enregis);
      Controle.add(Solution);
      Controle.add(Difficulte);
      Controle.add(PCB);
      Conteneur.add(Controle, BorderLayout.SOUTH);

      // The start grid is the empty manual one, so the list shows "Manuelle" and "valider" is on.
      Difficulte.select(4);
      // A programmatic select on an AWT Choice fires no ItemEvent, so itemStateChanged does not
      // run and the button is enabled by hand.
      Enregis.setEnabled(true);
      // Must run before any cell click, since ecrireValeur uses sudok and Grille, which are null
      // until a grid is generated.
      generer(true);
      
      pack();
      setVisible(true);
   }

   
	public void itemStateChanged(ItemEvent e){
	   	int choix = Difficulte.getSelectedIndex();
	    Enregis.setEnabled(choix==4);
	}
	
   public void actionPerformed(ActionEvent e) {
		// Every ActionListener source registered here is a JButton, including the BoutonJeu cells;
		// Difficulte only reports through itemStateChanged.
		JButton bouton = (JButton) e.getSource();
		if      (bouton==Quitter)  System.exit(0);
		else if (bouton==Generer)  if (Difficulte.getSelectedIndex()==4) generer(true);
                               else                               generer();
		else if (bouton==Enregis)  {Grille=lireBoutons(); initBoutons(Grille);}
		else if (bouton==Solution) if (Difficulte.getSelectedIndex()==4) solution(true);
                                 else                                solution();
      else { 
      	BoutonJeu b = (BoutonJeu) e.getSource();
         adapterBouton(b, ecrireValeur(b));
      }  
   }
   
   /**
    * A value from 1 to 9 gives a green cell in state 2; 0 or -1 clears the value and gives a red
    * cell in state 3.
    */
   public void adapterBouton(BoutonJeu b, int val) {
		if   (val>0 && val<10) {
			b.valeur(val);
			b.etat(2);
			b.couleur(2);
		} else {
			b.valeur(0);
			b.etat(3);
			b.couleur(3);
		}      
   }
		 
   /**
    * Builds the dialog list from the selected checkbox: the single result of solutionPartielle,
    * the candidates from valeursPossibles, or 1..9; unused slots of choix stay null.
    */
   public int ecrireValeur(BoutonJeu b) {		
   	int val = 0;
		int[] possibles   = sudok.valeursPossibles(Grille, b.ligne(), b.colonne() ,true);
		int solutionunique = sudok.solutionPartielle(b.ligne(), b.colonne(), false);
		String[] choix;
		choix = new String[Taille];
		
		if (CasesMontrer[2].getState()) {
	   		choix[0] = ""+solutionunique;
	   } else if (CasesMontrer[1].getState()) {
	   	for (int k=0; k<possibles.length; k++) choix[k] = ""+possibles[k];
		} else 
	   	for (int k=0; k<Taille; k++) choix[k] = Integer.toString(1+k);
	   
	   // If the dialog is cancelled it returns null, and parseInt(null) throws
	   // NumberFormatException, so val becomes 0.
	   try {val = Integer.parseInt((String) JOptionPane.showInputDialog(null,b.getLabel(),"Valeur",JOptionPane.QUESTION_MESSAGE, null, choix, choix[0]));	} 
	             catch(NumberFormatException e) {val=0;}		  
	   if (!sudok.estUnique(val, Grille, b.ligne(), b.colonne())) val = -1;  
	   // Stored before returning so later valeursPossibles and estUnique calls see this entry,
	   // including 0 or -1.
	   Grille[b.ligne()][b.colonne()] = val; 
		return val;
	}
		
	public void generer()  { 
		int d = determinerDifficulte();
		sudok = new Sudok(d);
		Grille          = sudok.grilleJeu();
		GrilleSolution  = sudok.grilleSolution();            
   	initBoutons(Grille);
	}
	
	/**
	 * Ignores its argument: always creates Sudok(100) and loads an all-zero grid, so every cell
	 * becomes a free white button.
	 */
	public void generer(boolean explor)  { 
		sudok = new Sudok(100);
		sudok.grilleJeu(new int[Taille][Taille]);
		Grille          = sudok.grilleJeu();
		GrilleSolution  = sudok.grilleSolution();            
   	initBoutons(Grille);
	}
	
	/**
	 * Used by "valider": values outside 1..9 were stored as 0 by BoutonJeu.valeur, so rejected
	 * cells come back empty, and initBoutons then turns every entered value into a disabled blue
	 * given.
	 */
	public int[][] lireBoutons() {
		int[][] grille= new int[Taille][Taille];
		for (int i=0; i<Taille; i++) 
			for (int j=0; j<Taille; j++) 
				grille[i][j] = boutons[i][j].valeur();
		return grille;
	}
	
	public void initBoutons(int[][] grille) {
		for (int i=0; i<Taille; i++) 
			for (int j=0; j<Taille; j++) {
			// valeur(0) sets the label to "", so the "*" below must be written after it.
			boutons[i][j].valeur(grille[i][j]);
			if (grille[i][j]==0) {
				boutons[i][j].texte("*");
				boutons[i][j].couleur(1); 
				boutons[i][j].etat(1);
			} else {
				boutons[i][j].couleur(0);
				boutons[i][j].etat(0);
			}	
			}
		repaint();
	}
	
	private int determinerDifficulte() {	
		int indice = 0;
		int choix = Difficulte.getSelectedIndex();
		// The number is passed to the Sudok constructor; an index outside 0..4 falls back to 75.
		switch (choix) {
		case 0:  indice= 60;  break;
		case 1:  indice= 67;  break;
		case 2:  indice= 75;  break;
		case 3:  indice= 82;  break;
		case 4:  indice= 90;  break;
		default: indice= 75;  break;
		}
		return indice;
	}
	
	/**
	 * Uses the GrilleSolution from the last generer; givens keep blue, every other cell becomes
	 * turquoise state 4 and is disabled.
	 */
	public void solution() {
		for (int i=0; i<Taille; i++) 
			for (int j=0; j<Taille; j++) {
				boutons[i][j].setLabel(""+GrilleSolution[i][j]);	
				if (boutons[i][j].etat()==0) 
					boutons[i][j].couleur(0);
				else {
					boutons[i][j].etat(4);
					boutons[i][j].couleur(4);
				}
			}
		repaint();			
	}

	/**
	 * Solves the current Grille with a fresh Sudok(100); a non-given cell whose result is 0
	 * becomes red state 3 and stays clickable, the others turn turquoise and disabled.
	 */
	public void solution(boolean expl) {
		Sudok sudokEx = new Sudok(100);
		GrilleSolution = sudokEx.solutionTotale(Grille);
	  for (int i=0; i<Taille; i++) 
			for (int j=0; j<Taille; j++) {
				boutons[i][j].setLabel(""+GrilleSolution[i][j]);	
				if (boutons[i][j].etat()==0) 
					boutons[i][j].couleur(0);
				else if (GrilleSolution[i][j]==0) {
					boutons[i][j].etat(3);
					boutons[i][j].couleur(3);
				}            	
				else {
					boutons[i][j].etat(4);
					boutons[i][j].couleur(4);
				}
			}
		repaint();			
	} 

	public static void main(String[] args) {
		new InterfaceGraphique();
	}
}
