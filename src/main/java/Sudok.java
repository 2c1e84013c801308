import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Sudok {    
    //*************************************************
    private int VAL_INIT = 0;    // Valeur initiale d'une case (case vide)
    private int TAILLE = 9;      // Taille de la grille
    private int COLONNES = 9;    // Nombre de colonnes
    private int LIGNES = 9;      // Nombre de lignes
    //*************************************************
    private List<Integer> ListeAlea = new ArrayList<Integer>();      // Valeurs exclues du tirage dans nombreAleatoire()
    private List<Integer> ListePossibles = new ArrayList<Integer>(); // Liste des valeurs possibles pour la case en cours
    /**
     * There is one slot per column of the current row, matching COLONNES.
     */
    private List<Integer> Listes[] = new ArrayList[COLONNES]; // Listes des valeurs possibles pour chaque colonne d'une ligne
    private Random Aleas = new Random();
    //*************************************************
    private int[][] GrilleJeu      = null; // Grille proposée
    /**
     * Cells holding a value above 0 are fixed. 0 means the search still has to find them.
     */
    private int[][] GrilleMasque   = null; // Grille de solution masquée
    private int[][] GrilleSolution = null; // Grille de solution résolue
    //*************************************************
private int PlusHaut = 0;
    /** Constructeur
     * 
     */
    public Sudok(int un_seuil){
        // The grid is built at construction, and un_seuil is passed on to retirer as the masking
        // percentage.
        generer(un_seuil);
    }


    public void generer(int un_seuil) {
        // Les grilles commencent vides (0)
        GrilleMasque   = new int[LIGNES][COLONNES];
        GrilleSolution = new int[LIGNES][COLONNES];
        // On crée une solution aléatoire en remplissant la grille
        long compte = 0;
        // remplirGrille2 returns false when some cell had no candidate. The grid is then cleared
        // and filled again from scratch, and compte counts the discarded grids.
        while(! remplirGrille2() ) {
            reinitGrille();
            compte ++;          
        }
        System.out.println("Essais : " + compte);
        // On la retire...
        retirer(un_seuil);
    }

    /** Retirer
     * Parcourir la grille solution et mettre une valeur masquée (0) ou
     * réelle avec une fréquence déterminée par le paramètre pourcentage
     */
    public void retirer(int pourcentage) {
        // 0 signifie une case masquée ; sinon la valeur de la solution est recopiée
        GrilleJeu = new int[LIGNES][COLONNES];
        
        for(int lig = 0; lig < GrilleSolution.length; lig ++ ) {
            for(int col = 0; col < GrilleSolution[lig].length; col ++) {
                // The draw covers 0..100, which is 101 values. With pourcentage 50 a cell is
                // masked on draws 0 to 49. A value of 0 masks nothing, and 101 or more masks every
                // cell.
                if (nombreAleatoire(0, 100) < pourcentage)
                    GrilleJeu[lig][col] = 0;
                else
                    GrilleJeu[lig][col] = GrilleSolution[lig][col];
            }
        }

    }


    /** reinitGrille
     * Remet toutes les cases de la grille solution à la valeur initiale
     */ 
    private void reinitGrille() {
        for(int lig = 0; lig < GrilleSolution.length; lig ++ )
            for(int col = 0; col < GrilleSolution[lig].length; col ++)
                GrilleSolution[lig][col] = VAL_INIT;
    }

    /** RemplirGrille
     * On remplit la grille par l'algorithme du "tirage au sort successif".
     * Tant qu'on tombe sur une case du tableau contenant déjà le nombre tiré,
     * on en effectue un autre. Mais lorsque toutes les valeurs ont été essayées,
     * on estime qu'on ne trouvera plus rien et on place la valeur initiale,
     * conservant l'état actuel du tableau de jeu. (le morceau généré)
     * @return vrai si la grille a été totalement remplie.    
     */ 
    protected boolean remplirGrille() {
        int nbRenew = 0;
        // nbr is not reset between cells. Each cell first tests the value left by the previous
        // cell and draws only when that value already appears in its row, column or block. At the
        // first cell, 0 fails because the empty grid holds zeros.
        int nbr = 0;    // Nombre à placer dans la case

        for(int lig = 0; lig < GrilleSolution.length; lig ++ ) {
            for(int col = 0; col < GrilleSolution[lig].length; col ++) {
                // Ceci permet de compter le nombre d'essais et de recommencer en cas
                // d'impasse (on dépasse le nombre de tailles différentes disponibles
                // (9 pour la grille TAILLE*TAILLE)
                ListeAlea.clear();
                // On tire le nombre à placer tant qu'il génère des contraintes d'unicité
                while(!estUnique(nbr,GrilleSolution,lig,col)) {
                    // On choisit une nouvelle valeur tant qu'elle est dans la liste
                    // des valeurs déjà testées
                    nbr = nombreAleatoire(1,TAILLE);
                    if(ListeAlea.contains(nbr)) continue;
                    ListeAlea.add(nbr);
                    // Si toutes les valeurs ont été testées sans succès, on abandonne la grille
                    if(ListeAlea.size()==TAILLE && !estUnique(nbr,GrilleSolution,lig,col)) {
                        nbr = VAL_INIT;
                        nbRenew ++;
                        break;
                    }               
                }
                // C'est bon, il n'y a pas de contraintes d'unicité
                GrilleSolution[lig][col] = nbr;
            }
        }     
        // The result is true only when no cell was abandoned during the pass.
        return (nbRenew==0 ? true : false);
    }

    protected boolean remplirGrille2() {
        int nbRenew = 0;
        int nbr = 0;    // Nombre à placer dans la case

        for(int lig = 0; lig < GrilleSolution.length; lig ++ ) {
            for(int col = 0; col < GrilleSolution[lig].length; col ++) {
                // Ceci permet de compter le nombre d'essais et de recommencer en cas
                // d'impasse (on dépasse le nombre de tailles différentes disponibles
                // (9 pour la grille TAILLE*TAILLE)
                ListePossibles = valeursPossibles(GrilleSolution, lig, col, true, true);
                // The break only leaves the column loop. Later rows are still filled, but the grid
                // is discarded because nbRenew is no longer 0.
                if(ListePossibles.size()==0) {
                    nbr = VAL_INIT;
                    nbRenew ++;
                    break;
                }
                // On tire au hasard une des valeurs possibles
                int index = nombreAleatoire(0, ListePossibles.size()-1 );
                nbr = ListePossibles.get(index);
                ListePossibles.remove(index);
                // Elle peut encore générer une contrainte d'unicité.
                // On la tire tant qu'elle en génère
                while(!estUnique(nbr,GrilleSolution,lig,col)) {
                    // On choisit une nouvelle valeur tant qu'elle est dans la liste
                    // des valeurs déjà testées
                    index = nombreAleatoire(0, ListePossibles.size()-1 );
                    nbr = ListePossibles.get(index);
                    ListePossibles.remove(index);
                    // Si toutes les valeurs ont été testées, on abandonne la grille
                    if(ListePossibles.size()==0) {
                        nbr = VAL_INIT;
                        nbRenew ++;
                        break;
                    }               
                }
                // C'est bon, il n'y a pas de contraintes d'unicité
                GrilleSolution[lig][col] = nbr;
            }
        }     
        return (nbRenew==0 ? true : false);
    }


    /** LaSolution
     * On parcourt la GrilleSolution et on cherche des valeurs...
     * C'est encore du "tirage et re-tirage" mais ça ne réduit pas assez le champ.
     */
    public void laSolution() {
        long compteEssais = 0;

        // Complétion des valeurs certaines : une case ne peut admettre qu'une seule valeur
        // Dans ce cas, on la mémorise dans la GrilleMasque
        int certaines = valeursCertaines();
        System.out.println("Nombre de valeurs certaines : " + certaines);
        
        // Chercher la solution
        while( chercherSolution() == true ) {
            reinitGrille();
            // This prints on attempt 0 and then once every ten million attempts.
            if(compteEssais % 10_000_000 == 0 ) System.out.println("Essais de solution : " + compteEssais + " ++++ Plus haut : " + PlusHaut);
            compteEssais ++;
        }
        System.out.println("Essais de solution : " + compteEssais);
    }

    public void laSolution2() {
        int nombrePlaces = 0;
        int places = 0;
        // This count is taken before any placement, so the final total shows the fixed cells the
        // search started from.
        int compteFixes = compteFixes(GrilleMasque);
        
        // Chercher la solution ligne par ligne, par blocs de 3 lignes, en situation normale
        nombrePlaces = chercherSolution2(0, false);
        System.out.println("Nombre de valeurs placees : " + nombrePlaces);
        places = chercherSolution2(3, false);
        nombrePlaces += places;
        System.out.println("Nombre de valeurs placees : " + nombrePlaces);
        places = chercherSolution2(6, false);
        nombrePlaces += places;
        System.out.println("Nombre de valeurs placees : " + nombrePlaces);
        // Même recherche en situation forcée (choix au hasard entre deux cases possibles)
    
        places = chercherSolution2(0, true);
        nombrePlaces += places;
        System.out.println("Nombre de valeurs placees : " + nombrePlaces);
        places = chercherSolution2(3, true);
        nombrePlaces += places;
        System.out.println("Nombre de valeurs placees : " + nombrePlaces);
        places = chercherSolution2(6, true);
        nombrePlaces += places;
        System.out.println("Nombre de valeurs placees : " + nombrePlaces);
        System.out.println("Sur un total de : " + compteFixes);
    }

    /** valeursCertaines
     * Recopie dans la grille solution toutes les valeurs "Masque" ainsi que les valeurs
     * certaines (une seule valeur possible pour la case)
     * @return le nombre de valeurs certaines trouvées
     */ 
    protected int valeursCertaines() {
        int nombre = 0;
        int nbr = 0;
        // Parcours de la grille de résultat
        for(int lig = 0; lig < GrilleSolution.length; lig ++ )
            for(int col = 0; col < GrilleSolution[lig].length; col ++ ) {
                // On recopie les valeurs de GrilleMasque
                if(GrilleMasque[lig][col]>0) 
                    GrilleSolution[lig][col] = GrilleMasque[lig][col];
                // On complète les valeurs Certaines de GrilleMasque
                else {
                    // Cells are scanned in order, so a value certain here fills its cell in both
                    // grids and narrows the candidates of every later cell in the same pass.
                    ListePossibles = valeursPossibles(GrilleSolution, lig, col, true, true);
                    if(ListePossibles.size()==1) {
                        nbr = ListePossibles.get(0);
                        GrilleSolution[lig][col] = nbr;
                        GrilleMasque[lig][col] = nbr;
                        nombre ++;
                    }
                }
            }
        return nombre;
    }
    
    
    protected boolean chercherSolution() {
        int nbRenew = 0;
        int nbr = 0;    // Nombre à placer dans la case
        // Parcours de la grille de résultat
        boolean bloque = false;
        for(int lig = 0; lig < GrilleSolution.length && !bloque; lig ++ )
            for(int col = 0; col < GrilleSolution[lig].length && !bloque; col ++ ) {
                // On cherche une valeur si la case n'est pas fixée
                // dans le tableau de Masque (contient 0)
                if(GrilleMasque[lig][col]<=0) {
                    // On cherche toutes les valeurs possibles pour la case
                    // (des valeurs absentes de la même ligne, colonne ou carré 3x3
                    ListePossibles = valeursPossibles(GrilleSolution, lig, col, true, true);
                    // Aucune valeur ne peut convenir
                    if(ListePossibles.size()==0) {
                        // On abandonne, le tirage sera relancé
                        nbr = VAL_INIT;
                        nbRenew ++;
                        // bloque stops both loops: the break ends the columns and the !bloque test
                        // ends the rows. A true result makes laSolution clear the grid and start
                        // over.
                        bloque = true;
                        break;
                    }
                    // On tire une des possibles au hasard
                    int index = nombreAleatoire(0, ListePossibles.size()-1 );
                    nbr = ListePossibles.get(index);
                    ListePossibles.remove(index);
                    // On teste tant que la valeur génère une contrainte d'unicité,
                    // sinon on la conserve pour la placer enfin
                    while(!estUnique(nbr,GrilleSolution,lig,col)) {
                        // On choisit une nouvelle valeur tant qu'elle génère
                        // une contrainte d'unicité
                        index = nombreAleatoire(0, ListePossibles.size()-1 );
                        nbr = ListePossibles.get(index);
                        ListePossibles.remove(index);
                        // Si toutes les valeurs ont été testées, on abandonne et on place 0
                        if(ListePossibles.size()==0) {
                            nbr = VAL_INIT;
                            nbRenew ++;
System.out.println(nbRenew);
                            bloque = true;
                            break;
                        }               
                    }
                    // C'est bon, il n'y a pas de contraintes d'unicité
                    GrilleSolution[lig][col] = nbr;   
                    // PlusHaut records the furthest cell reached over all attempts, numbered row
                    // by row. Row 2, column 4 gives 2 * 9 + 4 = 22.
                    if(PlusHaut < lig * COLONNES + col ) 
                        PlusHaut = lig * COLONNES + col ;              
                // Sinon, on lit la valeur de GrilleMasque (valeur fixe) et
                // on la place dans la GrilleSolution
                } else {
                    // Mais on contrôle l'unicité d'abord !!!
                    if(!estUnique(GrilleMasque[lig][col],GrilleSolution,lig,col))   {
                        bloque = true;
                        nbRenew ++;
                        break;
                    }
                    GrilleSolution[lig][col]=GrilleMasque[lig][col];
                }
            }
        return bloque;
    }

    /** copierMasque
     * Remplit les cases fixes de la grille solution avec les valeurs du masque
     */
    protected void copierMasque() {
        for( int lig = 0; lig < GrilleSolution.length; lig ++ )
            for(int col = 0; col < GrilleSolution[lig].length; col ++ )
                // Si la grille est fixée sur GrilleMasque
                if(GrilleMasque[lig][col]>0) 
                    GrilleSolution[lig][col] = GrilleMasque[lig][col];
    }
    
    /** compteFixes
     * Compte les cases fixées dans la GrilleMasque
     * @param grille Tableau donnant les dimensions à parcourir
     * @return le nombre de cases fixées
     */
    protected int compteFixes(int[][] grille) {
        int compte = 0;
        // grille only supplies the bounds. The count always reads GrilleMasque, which must be at
        // least as large.
        for( int lig = 0; lig < grille.length; lig ++ )
            for(int col = 0; col < grille[lig].length; col ++ )
                // Si la grille est fixée sur GrilleMasque
                if(GrilleMasque[lig][col]>0) 
                    compte ++;
        return compte;
    }
    
    protected int chercherSolution2(int ligne_debut, boolean cibler) {
        int nombrePlaces = 0;
        int cas = 0;
        int dernierCol = 0;
        int avantDernierCol = 0;
        // Pour les 9 valeurs et si 0, on peut chercher... sinon, on connaît déjà
        for(int n = 1 ; n <= TAILLE; n++) {
            // On initialise la grille de solution avec la grille Masque
            copierMasque();
            // ligne_debut must be 0, 3 or 6: the loop covers three rows, so any start above 6 runs
            // past the ninth row.
            for(int lig = ligne_debut; lig < ligne_debut + 3; lig ++ ) {
                // Pour chaque colonne, on affecte les valeurs possibles
                for(int col = 0; col < GrilleSolution[lig].length; col ++) {
                    // Les valeurs possibles sont les valeurs non présentes sur
                    // la même ligne, colonne, case 3x3, et différentes de la GrilleMasque
                    if(GrilleMasque[lig][col]==0) {
                        Listes[col] = valeursPossibles(GrilleSolution, lig, col, true, true);
System.out.println("N : "+n+" ; Ligne "+lig + " Colonne : " +col + " -> Possibles : " + Listes[col]);
                        if(Listes[col].contains(n)) {
System.out.println("La liste contient " +n);
                            cas ++;
                            avantDernierCol = dernierCol;
                            dernierCol = col;
                        }
                    }
                }
System.out.println(" Compte vaut : " + cas );
                if(cas==1) {
                        // A digit that fits only one empty cell of the row must go there. Placing
                        // it in both grids keeps it fixed when copierMasque runs for the next
                        // digit.
                        GrilleSolution[lig][dernierCol] = n;
                        GrilleMasque[lig][dernierCol] = n;
                        nombrePlaces ++;
System.out.println(" Compte vaut 1, " + n + " a ete place en [" + lig + "][" + dernierCol + "]");
                }
                // With exactly two candidate cells one is picked at random, so this placement is a
                // guess rather than a deduction. Both column fields were written in this row,
                // because cas only reaches 2 after two matches since the reset below.
                if(cibler && cas==2) {
                    if(nombreAleatoire(1, 2)==1) {
                        GrilleSolution[lig][avantDernierCol] = n;
                        GrilleMasque[lig][avantDernierCol] = n;
                    } else {
                        GrilleSolution[lig][dernierCol] = n;
                        GrilleMasque[lig][dernierCol] = n;
                    }
                    nombrePlaces ++;
System.out.println(" FORCE ! Compte vaut 1, " + n + " a ete place en [" + lig + "][" + dernierCol + "]");
                }
                // The count is per row and per digit. dernierCol is not reset, but it is only read
                // after a match in the current row has overwritten it.
                cas = 0;
            }
        }
        return nombrePlaces;
    }
    
    
    /**
     * Génère un nombre compris entre [min, max]
     * et absent de la ListeAlea
     * @param un_min valeur minimum
     * @param un_max valeur maximum
     * @return le nombre aléatoire
     */
    public int nombreAleatoire(int un_min, int un_max) {
        // Combinaison de Random pour l'intervalle
        // nextInt(max - min + 1) + min
        int n = Aleas.nextInt( un_max - un_min + 1 ) + un_min;
            // The range must hold at least one value that is not in ListeAlea, otherwise this loop
            // never ends.
            while(ListeAlea.contains(n)) {
                n = Aleas.nextInt( un_max - un_min + 1 ) + un_min;
            }
        return n;
    }
   
    /**
     * Génère un nombre compris entre [min, max]
     * et qui soit contenu dans la ListePossibles
     * @param un_min valeur minimum
     * @param un_max valeur maximum
     * @return le nombre aléatoire
     */
    public int nombreAleatoire(int un_min, int un_max, boolean apartir_de) {
        // Combinaison de Random pour l'intervalle
        // nextInt(max - min + 1) + min
        int n = Aleas.nextInt( un_max - un_min + 1 ) + un_min;
        // tant qu'il y a déjà cette valeur dans la liste des résultats...
        while(ListeAlea.contains(n) || !ListePossibles.contains(n)) {
            // The loop ends only if some value in the range is in ListePossibles and not in
            // ListeAlea.
            n = Aleas.nextInt( un_max - un_min + 1 ) + un_min;
        }
        return n;
    }
    
    /**
     * Verifie si un nombre n'apparaît plus 
     * dans les lignes/colonnes/cellules
     * @param un_val valeur a tester
     * @param une_grille tableau sur lequel effectuer la vérification
     * @param x position dans la ligne (0->TAILLE-1)
     * @param y position dans la colonne (0->TAILLE-1)
     * @return vrai si la valeur est absente de la ligne, de la colonne et du carré
     */
    protected boolean estUnique(int un_val, int[][] une_grille, int x, int y) {
        return (verifieColonne(un_val,une_grille,x,y) && verifieLigne(un_val,une_grille,x,y) && verifieCarre(un_val,une_grille,x,y)); 
    }
    
    /**
     * @param un_val valeur a tester
     * @param une_grille tableau sur lequel effectuer la vérification
     * @param x position dans la ligne (0->TAILLE-1)
     * @param y position dans la colonne (0->TAILLE-1)
     * @return vrai si la valeur est absente de la ligne
     */
    private boolean verifieLigne(int un_val, int[][] une_grille, int x, int y) {
        // une_grille.length is used as the row width, which holds because the grids are square, 9
        // by 9.
        for(int col = 0; col < une_grille.length; col ++) {
            if(un_val == une_grille[x][col]) return false;
        } 
        return true;
    }
    
    /**
     * @param un_val valeur a tester
     * @param une_grille tableau sur lequel effectuer la vérification
     * @param x position dans la ligne (0->TAILLE-1)
     * @param y position dans la colonne (0->TAILLE-1)
     * @return vrai si la valeur est absente de la colonne
     */
    private boolean verifieColonne(int un_val, int[][] une_grille, int x, int y) {
        for(int lig = 0; lig < une_grille.length; lig ++) {
            if(un_val == une_grille[lig][y]) return false;
        } 
        return true;
    }

    /**
     * @param un_val valeur a tester
     * @param une_grille tableau sur lequel effectuer la vérification
     * @param x position dans la ligne (0->TAILLE-1)
     * @param y position dans la colonne (0->TAILLE-1)
     * @return vrai si la valeur est absente du carré 3x3
     */
    private boolean verifieCarre(int un_val, int[][] une_grille, int x, int y) {
        // The block origin rounds down to a multiple of 3. For x = 5 and y = 7 the block covers
        // rows 3 to 5 and columns 6 to 8.
        int lig_base = (x/3)*3, col_base = (y/3)*3;
        for(int lig = lig_base; lig < lig_base + (LIGNES/3); lig ++)
            for(int col = col_base; col < col_base + (COLONNES/3); col ++)
                if(un_val == une_grille[lig][col]) return false;
        return true;
    }
    
    /**
     * Permet de déterminer la liste des valeurs possibles pour la case
     * @param une_grille tableau à comparer
     * @param x position dans la ligne (0->TAILLE-1)
     * @param y position dans la colonne (0->TAILLE-1)
     * @param et vrai pour les valeurs absentes, faux pour les valeurs déjà présentes
     * @return le tableau contenant les valeurs
     */
    protected int[] valeursPossibles(int[][] une_grille, int x, int y, boolean et) {
        List<Integer> resultats = new ArrayList();
        // On parcourt les valeurs de la grille de résultat
        for(int c = 1 ; c <= TAILLE ; c++) {
            // vaut 1 s'il est vrai qu'aucune autre case de la ligne, de la colonne et du bloc n'a cette valeur
            // et 0 si elles sont identiques DANS au moins une de ces régions
            if(et) {
                if(verifieColonne(c,une_grille,x,y) && verifieLigne(c,une_grille,x,y) && verifieCarre(c,une_grille,x,y)) 
                    resultats.add(c);
            } else {
                if(!verifieColonne(c,une_grille,x,y) || !verifieLigne(c,une_grille,x,y) || !verifieCarre(c,une_grille,x,y)) 
                    resultats.add(c);
            }
        }
        // On ne peut pas retourner la liste telle quelle (List<Integer> n'est pas un [])
        int[] tableau = new int[resultats.size()];
        int j = 0;
        for(int i : resultats) {
            tableau[j++] = i;
        }
        return tableau;
    }
    
    /**
     * Pareil sauf que ça retourne une liste
     * @param une_grille
     * @param x
     * @param y
     * @return 
     */
    protected List<Integer> valeursPossibles(int[][] une_grille, int x, int y, boolean et, boolean valeur) {
        List<Integer> resultats = new ArrayList();
        // On parcourt les valeurs de la grille de résultat
        for(int c = 1 ; c <= TAILLE ; c++) {
            // vaut 1 s'il est vrai qu'aucune autre case de la ligne, de la colonne et du bloc n'a cette valeur
            // et 0 si elles sont identiques DANS au moins une de ces régions
            if(et) {
                // The cell itself is part of its row, so a value already stored at (x, y) is never
                // returned as a candidate. The two modes split 1..9 between them: if the row holds
                // 1 to 5, the column 6 and the block 7, et = true gives [8, 9] and et = false
                // gives 1 to 7.
                if(verifieColonne(c,une_grille,x,y) && verifieLigne(c,une_grille,x,y) && verifieCarre(c,une_grille,x,y)) 
                    resultats.add(c);
            } else {
                if(!verifieColonne(c,une_grille,x,y) || !verifieLigne(c,une_grille,x,y) || !verifieCarre(c,une_grille,x,y)) 
                    resultats.add(c);
            }
        }
        return resultats;
    }

    /** SolutionPartielle (simple)
     * Permet d'obtenir la solution de la case demandée
     * @param ligne
     * @param colonne
     * @param completer Vrai si on souhaite compléter la grille de jeu après l'obtention de la solution
     * @return La valeur à placer correspondant aux critères
     */
    public int solutionPartielle(int ligne, int colonne, boolean completer) {
        if(completer) {
            // Once grilleJeu(int[][]) has been called, GrilleJeu is also the mask, so this write
            // also fixes the cell for the solver.
            GrilleJeu[ligne][colonne] = GrilleSolution[ligne][colonne];
        }
        return GrilleSolution[ligne][colonne];
    }
    
    /** ValeurPartielle
     * Permet d'obtenir la solution de la case demandée
     * @param une_grille
     * @param un_ligne
     * @param une_col
     * @return La grille complétée par la valeur de la solution 
     */
    public int[][] solutionPartielle(int[][] une_grille, int un_ligne, int une_col) {
        // The given array is changed in place and returned, so the caller's grid gains the
        // solution value.
        une_grille[un_ligne][une_col] = GrilleSolution[un_ligne][une_col];
        return une_grille;
    }
    
    /** SolutionTotale
     * Utilise la grille passée en paramètre comme grille de jeu et comme masque,
     * puis cherche la solution
     * @param une_grille Grille à résoudre
     * @return La grille de résultat ("Solution")
     */
    public int[][] solutionTotale(int[][] une_grille) {
        grilleJeu(une_grille);
        laSolution2();
        // This returns the internal solution array itself, so later calls on this object change
        // the grid the caller holds.
        return GrilleSolution;
    }
    
    /** GrilleJeu
     * Récupère le tableau
     */
    public int[][] grilleJeu() {
        return GrilleJeu;
    }
    
    /** GrilleJeu (simple)
     * Sélecteur du tableau de jeu
     * @param une_grille Grille à présenter
     */
    public void grilleJeu(int[][] une_grille) {
        // The solution grid is cleared before the new mask is installed, so no value from an
        // earlier grid survives into the search.
        reinitGrille();
        GrilleJeu = une_grille;
        // After this call GrilleJeu, GrilleMasque and the caller's array are one and the same
        // array, so every value chercherSolution2 fixes in the mask also appears in the game grid
        // and in the caller's array.
        GrilleMasque = une_grille;
    }
    
    /** GrilleSolution
     * Récupère le tableau de résultat
     */
    public int[][] grilleSolution() {
        return GrilleSolution;
    }       
}
