/*
 * Builds and runs a Swing window for exploring a grid of AIFS rows by CW columns. Each cell holds
 * a station count and is coloured by a win or collision probability taken from an EdcaVypocet
 * instance. Grid clicks, radio buttons, the gamma slider and the settings dialog change shared
 * fields such as vypocet, pwin, editujeme, realTime, gamma, volbaFarby and aCWMin, and then call
 * refresh, which can recompute, rebuilds the cell strings in plnkaHlavna and installs fresh table
 * models. The cell renderers read those same fields at paint time to choose colours, and a
 * settings dialog edits the grid ranges and saves or loads the model state as a properties file.
 * Widgets are built lazily by getters whose call order matters, because several getters add labels
 * or read fields that earlier steps create.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Every widget is placed with an absolute Rectangle inside a null-layout panel, so moving one
 * means editing its bounds by hand and checking its neighbours. All visible text except a few
 * fixed strings comes from the bundle rb.
 */
public class EdcaGuiFrame extends JFrame {


	static final long serialVersionUID = 1L;
	//Deklaracie premenných
	private JPanel jContentPane = null;
	private JRadioButton pWinButt = null;
	private JRadioButton pCollButt = null;
	private JRadioButton sucButt = null;
	private JRadioButton budButt = null;
	private JRadioButton editButt = null;
	private JRadioButton detButt = null;
	private JRadioButton prvaFarba = null;
	private JRadioButton druhaFarba = null;
	private JRadioButton tretiaFarba = null;
	private ButtonGroup winColl = null;
	private ButtonGroup budSuc = null;
	private ButtonGroup editDet = null;
	private ButtonGroup farby = null;
	private JScrollPane jScrollPaneHlavna = null;
	private JScrollPane jScrollPaneDetail = null;
	private JTable jTableHlavna = null;
	private JTable jTableDetail = null;
	private JTable jTableLegenda = null;
	private JButton jButtonAktualizuj = null;
	private JButton jButtonStorno = null;
	private JButton jButtonReset = null;
	private JButton jButtonAplikuj = null;
	private JButton jButtonSettings = null;
	private JCheckBox jRealTime = null;
	private JOptionPane jOptionPane = null;
	private JSlider jGammaSlider = null;
	private JLabel jLabelHlavnaCW = null;
	private JLabel jLabelHlavnaAIFS = null;
	private JLabel jNazovGamma = null;
	private JLabel jLabelLegenda0 = null;
	private JLabel jLabelLegenda02 = null;
	private JLabel jLabelLegenda04 = null;
	private JLabel jLabelLegenda06 = null;
	private JLabel jLabelLegenda08 = null;
	private JLabel jLabelLegenda1 = null;
	private JLabel jLabelLegenda = null;
	private JLabel jLabelHlavnaColl = null;
	private JLabel jLabelSetAOffset = null;
	private JLabel jLabelSetAIFS = null;
	private JLabel jLabelSetCOffset = null;
	private JLabel jLabelSetWarning = null;
	private JLabel jLabelCwMax = null;
	private JLabel jLabelFarebneSchema = null;
	private JDialog jDialogSettings = null;
	private JPanel jPanelSettings = null;
	private JPanel jPanelPodkladVarovanie = null;
	private JEditorPane jEditSetAOffset = null;
	private JEditorPane jEditSetAIFS = null;
	private JEditorPane jEditSetCOffset = null;
	private JEditorPane jEditSetCW = null;
	/**
	 * The bundle below is looked up with this locale, so every key read in this class must exist
	 * in the English bundle or its fallback; ResourceBundle.getString throws
	 * MissingResourceException for a missing key.
	 */
	Locale locale = Locale.ENGLISH;
	/**
	 * This bundle supplies all window texts, not only the file chooser ones. It is a field
	 * initialiser placed before nazovDetail, so nazovDetail can already read a key from it when
	 * the object is built.
	 */
	ResourceBundle rb = ResourceBundle.getBundle("JFileChooser", locale);
	/**
	 * One shared filter instance, handed to the chooser by the load button so only folders and
	 * prop files are listed.
	 */
	PropFilter FilterVlastnosti = new PropFilter();
	JPopupMenu popupMenu = new JPopupMenu();
	/**
	 * Holds the grid ranges AIFSMIN, AIFS, CWMIN and CW, the per-cell counts in pocet, the counter
	 * rows in pocitadlo and the computed probability arrays; every table in this window is a view
	 * of its fields.
	 */
	EdcaVypocet vypocet = new EdcaVypocet();
	FarebneModely farebnaSchema = new FarebneModely();
	//Pole názvov stĺpcov kvôli tabuľkám
	String[] nazovDetail = {"AIFS [TS]","CW [TS]",rb.getString("pocet"),"100.PWin [%]"};
	String[] nazovHlavna;
	String[] nazovLegenda;
	String cesta;
	/**
	 * plnkaHlavna stores this single instance in every empty cell outside vestec mode, and the
	 * renderer tells it apart from markers and blanks by reference.
	 */
	String symbolNicoho = new Character('*').toString();
	Object[][] objectDetail;
	Object[][] objectHlavna;
	Object[][] objectLegenda;
	/**
	 * The same Properties object serves every save and load in a session, so keys from an earlier
	 * load stay in it unless overwritten or removed as Prvky is.
	 */
	public Properties Vlastnosti = new Properties();
	/**
	 * One probability per legend column, 26 in all, filled by vypocetLegendy and read by the
	 * legend renderer by column index.
	 */
	double[] Legenda;
	/**
	 * Exponent applied to each probability before the colour lookup. The slider keeps it between
	 * 0.25 and 2.5, and 1 leaves probabilities unchanged.
	 */
	double gamma = 1;
	/**
	 * Colour table choice: 0 uses the jet table, 1 the hot table and 2 grey with R, G and B equal.
	 * Both renderers and the saved Farba key use these numbers.
	 */
	int volbaFarby = 0;
	/**
	 * Preferred pixel width of each grid column, 18, 27 or 36. It is reapplied in refresh because
	 * every new table model recreates the columns at default width.
	 */
	int rozmerX = 0;
	/**
	 * Preferred width of the row-number column, set once when RowNumberTable is built.
	 */
	int rozmerY = 0;
	int aCWMin = 15;
	/**
	 * True while grid clicks pass +1 or -1 to vstupOkienko. False after the detail radio is
	 * chosen, when a click computes only the clicked cell.
	 */
	boolean editujeme = true;
	/**
	 * Chooses pWBud when true and pCBud when false as the probability the grid renderer colours
	 * by.
	 */
	boolean pwin = true;
	/**
	 * Mirrors the Real Time checkbox. Most controls pass it to refresh, so with it on their
	 * changes recompute at once; with it off the renderer leaves cells black until the update
	 * button runs.
	 */
	boolean realTime = true;
	/**
	 * One-shot flag set by the update button. The renderer colours cells while it is set and
	 * clears it after drawing the last cell.
	 */
	boolean aktualizacia = false;
	/**
	 * When true, initialize disables the save and load buttons.
	 */
	boolean somApplet = false;
	/**
	 * Percent format for the detail table and the Pcoll label. initialize allows up to 4 fraction
	 * digits, so 0.123456 prints as 12.3456%.
	 */
	NumberFormat nf = NumberFormat.getPercentInstance(Locale.US);
	/**
	 * Percent format for the grid tooltips. initialize allows up to 2 fraction digits, so 0.123456
	 * prints as 12.35%.
	 */
	NumberFormat tf = NumberFormat.getPercentInstance(Locale.US);
	/**
	 * One renderer instance per table, installed for String columns. Both read the frame's fields
	 * while painting, so changing those fields and repainting is enough to restyle the tables.
	 */
	TableCellRenderer rendererHlavna = new CustomTableCellRenderer();
	TableCellRenderer rendererLegenda = new LegendaTableCellRenderer();
	/**
	 * Replaced rather than updated by plnkaDetail and resetDetail. Each caller then passes it to
	 * jTableDetail.setModel itself.
	 */
	DefaultTableModel modelDetail;
	DefaultTableModel modelHlavna;
	DefaultTableModel modelLegenda;
	DefaultTableColumnModel stlpce;
	private JLabel jLabelZobraz = null;
	private JLabel jLabelVypocet = null;
	private JLabel jLabelMys = null;
	private JPanel jPanelZobraz = null;
	private JPanel jPanelPodkladZobraz = null;
	private JPanel jPanelVypocet = null;
	private JPanel jPanelPodkladVypocet = null;
	private JPanel jPanelUkazatel = null;
	private JPanel jPanelPodkladUkazatel = null;
	private JPanel jPanelPodkladDetail = null;
	private JPanel jPanelPodkladPcoll = null;
	private JPanel jPanelVysvetlivky = null;
	private JPanel jPanelPodkladVysvetlivky = null;
	private JLabel jLabelVysvetlivky = null;
	private JPanel jPanelMoznosti = null;
	private JPanel jPanelPodkladMoznosti = null;
	private JLabel jLabelMoznosti = null;
	private JPanel jPanelPodkladNazovDetail = null;
	private JLabel jLabelNazovDetail = null;
	private JPanel jPanelLegenda = null;
	private JPanel jPanelPodkladLegenda = null;
	private JPanel jPanelGamma = null;
	private JPanel jPanelPodkladGamma = null;
	private JPanel jPanelFarebnyModel = null;
	private JPanel jPanelPodkladFarby = null;
	private JPanel jPanelVstupnaMatica = null;
	private JPanel jPanelPodkladVstupna = null;
	private JLabel jLabelVstupna = null;
	private JLabel jLabelACWMin1 = null;
	private JEditorPane jTextFieldACWMin = null;
	private JPanel jPanelPodkladACWMin = null;
	private JLabel jLabelNastavenieACWMin = null;
	private JPanel jPanelVlastnostiACWMIN = null;
	private JPanel jPanelNastavenieRozmerov = null;
	private JPanel jPanelPodkladNastavenieRozmerov = null;
	private JLabel jLabelNastavenieRozmerov = null;
	private JLabel jLabelPoPridani = null;
	private JLabel jLabelStanice = null;
	private JLabel jLabelZobrazDetail1 = null;
	private JLabel jLabelZobrazDetail2 = null;
	private JLabel jLabelVysv1 = null;
	private JLabel jLabelVysv2 = null;
	private JLabel jLabelVysv3 = null;
	private JLabel jLabelVysv4 = null;
	private JLabel jLabelVysv5 = null;
	private JLabel jLabelVysv6 = null;
	private JLabel jLabelACWMin2 = null;
	private JButton jButtonUlozVlastnosti = null;
	private JFileChooser jFileChooser = null;
	private JButton jButtonNacitajVlastnosti = null;

		

	/**
	 * Vytvorenie inštancie EdcaGuiFrame
	 */
	/** Začiatok programu vytvorí vzorové pole, spraví prvý výpočet pre položky ktoré majú byť zobrazené v tabuľkách,
	 * vytvorí tabuľky
	 *** **/
	public static void main(String[] args) {
		// The frame is built and shown on the event dispatch thread, as Swing requires. The
		// constructor, including the first computation, runs there too.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				EdcaGuiFrame thisClass = new EdcaGuiFrame();
				thisClass.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				thisClass.setVisible(true);
			}
		});
	}

	/**
	 * Constructor
	 */
	public EdcaGuiFrame() {
		// Sets up the starting matrix with the same argument order the apply button uses: AIFSMIN,
		// AIFS, CWMIN and CW.
		vypocet.vytvorMaticu(0,13,0,25);
		// The counter is cleared and current-state mode chosen before the first computation, so
		// the grid shows empty marks and the renderer has probabilities to colour.
		vypocet.vynulujPocitadlo();
		vypocet.vestec = false;
		// Full-range computation with row and column offsets 0 to AIFS and 0 to CW, which are the
		// same arguments refresh(true) uses.
		vypocet.vypocet(0, vypocet.AIFS, 0, vypocet.CW);	
		// initialize runs last because plnkaHlavna reads the ranges and counts that the calls
		// above prepared.
		initialize();

		
	}

	@SuppressWarnings(value={"all"})
	/**
	 * Nastavenie Formatu desatičnej čiarky a vytvorenie GUI
	 */ 
	public void initialize() {
		nf.setMaximumFractionDigits(4);
		tf.setMaximumFractionDigits(2);
		this.setSize(871, 462);
		// plnkaHlavna and plnkaLegenda must run before getJContentPane. The table models copy
		// nazovHlavna, objectHlavna, nazovLegenda and objectLegenda in their constructors and
		// would otherwise hold null arrays.
		plnkaHlavna();
		vypocetLegendy();
		plnkaLegenda();
        this.setContentPane(getJContentPane());
        this.setTitle(rb.getString("nazovFrame"));
        // The button groups link radio buttons that getJContentPane created, so they run after it.
        // Each is called once here, because every call adds the buttons to its group again.
        getEditDet();
        getBudSuc();
        getWinColl();
        getFarby();
        // Builds the settings dialog and its fields now, so vyplnVlastnosti, the apply handler and
        // the enable calls below find them before the dialog is first shown.
        getJDialogSettings();
        getJOptionPane();
        getJPanelSettings();
        // The UIManager keys are set before the file chooser is created lazily on the first save
        // or load, so the chooser's UI picks up the translated texts when it is installed.
        nastavFCJazyk();
        // These buttons already exist, because getJDialogSettings built the settings panel above.
        jButtonNacitajVlastnosti.setEnabled(!somApplet);
		jButtonUlozVlastnosti.setEnabled(!somApplet);
	}

	/**
	 * Inicializácie Spravovanie GUI
	 * */
	private JPanel getJContentPane() {
		// The labels are created first because the panel getters called below add them by field,
		// and they would otherwise receive null.
		if (jContentPane == null) {
			jLabelMys = new JLabel();
			jLabelMys.setText(rb.getString("rezimUkazatele"));
			jLabelMys.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelMys.setBounds(new Rectangle(0, 0, 110, 20));
			jLabelVypocet = new JLabel();
			jLabelVypocet.setText(rb.getString("rezimVypoctu"));
			jLabelVypocet.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelVypocet.setBounds(new Rectangle(0, 0, 130, 20));
			jLabelZobraz = new JLabel();
			jLabelZobraz.setText(rb.getString("zobraz"));
			jLabelZobraz.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelZobraz.setBounds(new Rectangle(0, 0, 85, 20));
			jLabelFarebneSchema = new JLabel();
			jLabelFarebneSchema.setText(rb.getString("barevnyRezim"));
			jLabelFarebneSchema.setBounds(new Rectangle(0, 0, 250, 20));
			jLabelFarebneSchema.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelLegenda = new JLabel();
			jLabelLegenda.setText(rb.getString("legenda"));
			jLabelLegenda.setBounds(new Rectangle(0, 0, 500, 20));
			jLabelLegenda.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelLegenda0 = new JLabel();
			// The tick labels sit under the 480-pixel legend table, which starts at x 10 in the
			// same panel, so 0 to 1 spreads over roughly 95 pixels per 0.2 step.
			jLabelLegenda0.setText("0");
			jLabelLegenda0.setBounds(new Rectangle(3, 35, 16, 16));
			jLabelLegenda0.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelLegenda02 = new JLabel();
			jLabelLegenda02.setText("0.2");
			jLabelLegenda02.setBounds(new Rectangle(101, 35, 20, 16));
			jLabelLegenda02.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelLegenda04 = new JLabel();
			jLabelLegenda04.setText("0.4");
			jLabelLegenda04.setBounds(new Rectangle(194, 35, 20, 16));
			jLabelLegenda04.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelLegenda06 = new JLabel();
			jLabelLegenda06.setText("0.6");
			jLabelLegenda06.setBounds(new Rectangle(286, 35, 20, 16));
			jLabelLegenda06.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelLegenda08 = new JLabel();
			jLabelLegenda08.setText("0.8");
			jLabelLegenda08.setBounds(new Rectangle(379, 35, 20, 16));
			jLabelLegenda08.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelLegenda1 = new JLabel();
			jLabelLegenda1.setText("1");
			jLabelLegenda1.setBounds(new Rectangle(480, 35, 16, 16));
			jLabelLegenda1.setHorizontalAlignment(SwingConstants.CENTER);
			jNazovGamma = new JLabel();
			jNazovGamma.setText("Gamma");
			jNazovGamma.setHorizontalAlignment(SwingConstants.CENTER);
			jNazovGamma.setBounds(new Rectangle(0, 0, 250, 20));
			jLabelHlavnaAIFS = new JLabel("AIFS [TS]");
			jLabelHlavnaAIFS.setUI(new VerticalLabelUI(false));
			jLabelHlavnaAIFS.setBounds(new Rectangle(0, 200, 28, 60));
			jLabelHlavnaCW = new JLabel();
			jLabelHlavnaCW.setText("CW [TS]");
			jLabelHlavnaCW.setBounds(new Rectangle(38, 20, 60, 22));
			jLabelHlavnaColl = new JLabel();
			// Starting text only. collLabel and the reset and load handlers replace it.
			jLabelHlavnaColl.setText("Pcoll = 0%");
			jLabelHlavnaColl.setBounds(new Rectangle(220, 0, 100, 20));
			// Null layout: each child keeps the bounds set in its own getter, and nothing resizes
			// with the window.
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJPanelZobraz(), null);
			jContentPane.add(getJPanelVypocet(), null);
			jContentPane.add(getJPanelUkazatel(), null);
			jContentPane.add(getJPanelPodkladDetail(), null);
			jContentPane.add(getJPanelVysvetlivky(), null);
			jContentPane.add(getJPanelMoznosti(), null);
			jContentPane.add(getJPanelLegenda(), null);
			jContentPane.add(getJPanelGamma(), null);
			jContentPane.add(getJPanelFarebnyModel(), null);
			jContentPane.add(getJPanelVstupnaMatica(), null);
		}
		return jContentPane;
	}

	/**
	 * Funkcie pre vytvorenie a ďalšie spravovanie nastavenia dialogového okna
	 */
	public JDialog getJDialogSettings() {
		if (jDialogSettings == null) {
			// Owned by the frame and not modal, so the frame stays usable while the dialog is
			// open. The handlers hide and show it with setVisible.
			jDialogSettings = new JDialog(this);
			jDialogSettings.setSize(new Dimension(276, 322));
			jDialogSettings.setTitle(rb.getString("vlastnostiModelu"));
			jDialogSettings.setVisible(false);
			// getJPanelSettings returns the panel already built if initialize asks for it again.
			jDialogSettings.setContentPane(getJPanelSettings());
		}
		return jDialogSettings;
	}

	private JPanel getJPanelSettings() {
		if (jPanelSettings == null) {
			// As in getJContentPane, these labels must exist before the child panel getters below
			// add them.
			jLabelACWMin1 = new JLabel();
			jLabelACWMin1.setText(rb.getString("rovnica1"));
			jLabelACWMin1.setBounds(new Rectangle(7, 27, 160, 16));
			jLabelACWMin2 = new JLabel();
			jLabelACWMin2.setBounds(new Rectangle(7, 43, 160, 16));
			jLabelACWMin2.setText(rb.getString("rovnica2"));
			jLabelSetWarning = new JLabel();
			jLabelSetWarning.setText(rb.getString("aplikacneVarovanie"));
			jLabelSetWarning.setForeground(Color.black);
			jLabelSetWarning.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelCwMax = new JLabel();
			jLabelCwMax.setToolTipText(rb.getString("tttMaxCw"));
			jLabelCwMax.setBounds(new Rectangle(145, 55, 20, 20));
			jLabelCwMax.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelCwMax.setText(rb.getString("az"));
			jLabelSetCOffset = new JLabel();
			jLabelSetCOffset.setToolTipText(rb.getString("tttMinCw"));
			jLabelSetCOffset.setText(rb.getString("rozsahC"));
			jLabelSetCOffset.setBounds(new Rectangle(15, 55, 73, 20));
			jLabelSetCOffset.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelSetAIFS = new JLabel();
			jLabelSetAIFS.setToolTipText(rb.getString("tttMaxAifs"));
			jLabelSetAIFS.setBounds(new Rectangle(145, 25, 20, 20));
			jLabelSetAIFS.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelSetAIFS.setText(rb.getString("az"));
			jLabelSetAOffset = new JLabel();
			jLabelSetAOffset.setToolTipText(rb.getString("tttMinAifs"));
			jLabelSetAOffset.setText(rb.getString("rozsahA"));
			jLabelSetAOffset.setBounds(new Rectangle(15, 25, 73, 20));
			jLabelSetAOffset.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanelSettings = new JPanel();
			jPanelSettings.setLayout(null);
			// Layout inside the 276 by 322 dialog: the range fields at the top, the exponent panel
			// under them, then the apply, cancel, save and load buttons, and the red warning strip
			// at the bottom.
			jPanelSettings.add(getJButtonAplikuj(), null);
			jPanelSettings.add(getJButtonStorno(), null);
			jPanelSettings.add(getJPanelPodkladVarovanie(), null);
			jPanelSettings.add(getJPanelVlastnostiACWMIN(), null);
			jPanelSettings.add(getJPanelNastavenieRozmerov(), null);
			jPanelSettings.add(getJButtonUlozVlastnosti(), null);
			jPanelSettings.add(getJButtonNacitajVlastnosti(), null);
		}
		return jPanelSettings;
	}

	private JEditorPane getJEditSetAOffset() {
		if (jEditSetAOffset == null) {
			jEditSetAOffset = new JEditorPane();
			// Starting text only. vyplnVlastnosti overwrites these four fields each time the
			// settings button opens the dialog.
			jEditSetAOffset.setText(String.valueOf(vypocet.AIFSMIN));
			jEditSetAOffset.setBounds(new Rectangle(100, 25, 30, 20));
		}
		return jEditSetAOffset;
	}

	private JEditorPane getJEditSetAIFS() {
		if (jEditSetAIFS == null) {
			jEditSetAIFS = new JEditorPane();
			jEditSetAIFS.setText(String.valueOf(vypocet.AIFS));
			jEditSetAIFS.setBounds(new Rectangle(180, 25, 30, 20));
		}
		return jEditSetAIFS;
	}

	private JEditorPane getJEditSetCOffset() {
		if (jEditSetCOffset == null) {
			jEditSetCOffset = new JEditorPane();
			jEditSetCOffset.setText(String.valueOf(vypocet.CWMIN));
			jEditSetCOffset.setBounds(new Rectangle(100, 55, 30, 20));
		}
		return jEditSetCOffset;
	}

	private JEditorPane getJEditSetCW() {
		if (jEditSetCW == null) {
			jEditSetCW = new JEditorPane();
			jEditSetCW.setText(String.valueOf(vypocet.CW));
			jEditSetCW.setBounds(new Rectangle(180, 55, 30, 20));
		}
		return jEditSetCW;
	}
	
	/**
	 * Shows each upper AIFS and CW value as one less than the stored count, the inverse of the +1
	 * the apply button adds. For example, CW 25 is shown as 24, and applying 24 gives 25 again.
	 * The four fields must already exist, which getJPanelSettings ensures.
	 */
	public void vyplnVlastnosti(){
		jEditSetAOffset.setText(String.valueOf(vypocet.AIFSMIN));
		jEditSetAIFS.setText(String.valueOf(vypocet.AIFS-1));
		jEditSetCOffset.setText(String.valueOf(vypocet.CWMIN));
		jEditSetCW.setText(String.valueOf(vypocet.CW-1));
	}

	private JButton getJButtonAplikuj() {
		if (jButtonAplikuj == null) {
			jButtonAplikuj = new JButton();
			jButtonAplikuj.setBounds(new Rectangle(25, 180, 80, 20));
			jButtonAplikuj.setText(rb.getString("aplikuj"));
			jButtonAplikuj.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The dialog is hidden first. Only the number-format error path below shows it
					// again.
					jDialogSettings.setVisible(false);
					
					try {
						// The exponent is read first, so a non-number leaves the ranges as they were.
						int exponent = Integer.parseInt(jTextFieldACWMin.getText());
						// Both offsets may be 0, but the upper values must be at least 1. Any of
						// these parses can also throw, and then control reaches the catch block
						// before any range has been written.
						if (Integer.parseInt(jEditSetAOffset.getText()) >= 0 
								&& Integer.parseInt(jEditSetAIFS.getText())>0  
								&& Integer.parseInt(jEditSetCOffset.getText()) >= 0
								&& Integer.parseInt(jEditSetCW.getText())>0){
							vypocet.AIFSMIN = Integer.parseInt(jEditSetAOffset.getText());
							// The stored AIFS and CW are row and column counts, the upper value
							// plus one. With offset 0 and upper value 12 there are 13 rows,
							// numbered 0 to 12.
							vypocet.AIFS = Integer.parseInt(jEditSetAIFS.getText())+1;
							vypocet.CWMIN = Integer.parseInt(jEditSetCOffset.getText());
							vypocet.CW = Integer.parseInt(jEditSetCW.getText())+1;
							// Exponents 3 to 12 give aCWMin from 7 to 4095; for example, 5 gives
							// 31. Outside that range a message is shown and aCWMin keeps its old
							// value, while the new ranges written above still apply.
							if (exponent<=12 && exponent>=3)
								aCWMin = (int) (Math.pow(2,exponent)-1);
							else{
								JOptionPane.showInternalMessageDialog(jContentPane, rb.getObject("hlaskaN"),
										rb.getString("pozor"), JOptionPane.INFORMATION_MESSAGE);
							}
							// Widens the grid so that the column numbered aCWMin exists. With
							// CWMIN 0, CW 25 and exponent 5, aCWMin 31 is at least 25, so CW
							// becomes 32 and the offset 0, showing columns 0 to 31.
							if (aCWMin >= (vypocet.CWMIN+vypocet.CW)){
								vypocet.CW = aCWMin +1;
								vypocet.CWMIN = 0;
							}
							// Column width follows the largest CW number shown: over 1000 gives 36
							// pixels, over 100 gives 27, and anything else gives 18.
							if(vypocet.CW+vypocet.CWMIN > 1000)
								rozmerX = 36;
							else if (vypocet.CW+vypocet.CWMIN > 100)
								rozmerX = 27;
							else rozmerX = 18;
							// The matrix is rebuilt for the new ranges and the counter cleared
							// before refresh reads the arrays at their new size.
							vypocet.vytvorMaticu(vypocet.AIFSMIN,vypocet.AIFS,vypocet.CWMIN,vypocet.CW);
							vypocet.vynulujPocitadlo();
						} else {
							JOptionPane.showInternalMessageDialog(jContentPane, rb.getString("hlaskaZ"), 
									rb.getString("pozor"), JOptionPane.INFORMATION_MESSAGE);
						}			
					} catch (NumberFormatException ex) {
						// Reached when any field holds a non-number. The fields are refilled from
						// the unchanged vypocet values and the dialog is shown again for another
						// try.
						JOptionPane.showInternalMessageDialog(jContentPane, rb.getObject("hlaskaZ"),
								rb.getString("pozor"), JOptionPane.INFORMATION_MESSAGE);
						jDialogSettings.setVisible(false);
						vyplnVlastnosti();
						jDialogSettings.setVisible(true);
					}
					// Runs on every path, including the error paths, and recomputes with whatever
					// ranges vypocet now holds.
					refresh(true);
				}
			});	
		}
		return jButtonAplikuj;
	}
	/**
	 * Copies the model state into Vlastnosti as text, shows the settings dialog again and writes
	 * the properties to cesta. The caller must set cesta first, because Properties rejects a null
	 * value.
	 */
	public void NastavVlastnosti(){
		String zbierka = "";
		// CW and AIFS are stored as counts, not as the upper values the dialog shows.
		Vlastnosti.setProperty("CW", String.valueOf(vypocet.CW));
		Vlastnosti.setProperty("CW_MIN", String.valueOf(vypocet.CWMIN));
		Vlastnosti.setProperty("AIFS", String.valueOf(vypocet.AIFS));
		Vlastnosti.setProperty("AIFS_MIN", String.valueOf(vypocet.AIFSMIN));
		Vlastnosti.setProperty("gamma", String.valueOf(gamma));
		Vlastnosti.setProperty("RealTime", String.valueOf(realTime));
		Vlastnosti.setProperty("aCWmin", String.valueOf(aCWMin));
		Vlastnosti.setProperty("editujeme", String.valueOf(editujeme));
		Vlastnosti.setProperty("Pwin", String.valueOf(pwin));
		// Prvky stores pocitadlo as four rows of pocetPrvkov values, with commas between values
		// and ';' after each row. Two stations give "a,b;c,d;e,f;g,h;". With no stations the key
		// is removed, so no value from an earlier load or save is written.
		Vlastnosti.remove("Prvky");
		if (vypocet.pocetPrvkov > 0){
			for (int i = 0; i<4; i++)
				for (int j = 0; j<vypocet.pocetPrvkov; j++){
					if (j!=vypocet.pocetPrvkov-1)
						zbierka += vypocet.pocitadlo[i][j] + ",";
					else zbierka += vypocet.pocitadlo[i][j] + ";";
				}
		Vlastnosti.setProperty("Prvky", zbierka);
		}
		zbierka = "";
		// Pocet is written as pocet.length groups of pocet[0].length values. A 13 by 25 grid gives
		// 13 groups of 25 comma-separated counts, each group ended by ';', and every row is read
		// as long as the first.
		for (int i = 0; i<vypocet.pocet.length; i++)
			for (int j = 0; j<vypocet.pocet[0].length; j++){
				if (j!=vypocet.pocet[0].length-1)
					zbierka += vypocet.pocet[i][j] + ",";
				else zbierka += vypocet.pocet[i][j] + ";";
			}
		Vlastnosti.setProperty("Pocet", zbierka);
		Vlastnosti.setProperty("Farba", String.valueOf(volbaFarby));
		Vlastnosti.setProperty("Vestec", String.valueOf(vypocet.vestec));
		Vlastnosti.setProperty("PocetStanic", String.valueOf(vypocet.pocetStanic));
		Vlastnosti.setProperty("PocetPrvkov", String.valueOf(vypocet.pocetPrvkov));
		// The save path itself is stored, so a later load sets cesta back to it.
		Vlastnosti.setProperty("Cesta", cesta);
		// The dialog that the save handler hid is shown again before the file is written.
		jDialogSettings.setVisible(true);
		// A write error is shown to the user.
		try (FileOutputStream fos = new FileOutputStream(cesta)) {
			Vlastnosti.store(fos, null);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(jContentPane, rb.getString("neulozene") + "\n" + e.getMessage(),
					rb.getString("pozor"), JOptionPane.WARNING_MESSAGE);
		}
	}
	public void ZiskajVlastnosti(){
		// load adds to the existing Vlastnosti, so keys missing from the file keep their
		// earlier values, except Prvky, which a model without stations does not hold. A file
		// that cannot be read is shown to the user, and no values are taken.
		Vlastnosti.remove("Prvky");
		try (FileInputStream fis = new FileInputStream(cesta)) {
			Vlastnosti.load(fis);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(jContentPane, rb.getString("nenacitane") + "\n" + e.getMessage(),
					rb.getString("pozor"), JOptionPane.WARNING_MESSAGE);
			return;
		}
		// Each key read here must hold valid text. If a key is missing from both the file and the
		// earlier Vlastnosti, parseInt receives null and throws NumberFormatException to the
		// caller, while parseBoolean simply gives false.
		vypocet.CW = Integer.parseInt(Vlastnosti.getProperty("CW"));
		vypocet.CWMIN = Integer.parseInt(Vlastnosti.getProperty("CW_MIN"));
		vypocet.AIFS = Integer.parseInt(Vlastnosti.getProperty("AIFS"));
		vypocet.AIFSMIN = Integer.parseInt(Vlastnosti.getProperty("AIFS_MIN"));
		gamma = Double.parseDouble(Vlastnosti.getProperty("gamma"));
		realTime = Boolean.parseBoolean(Vlastnosti.getProperty("RealTime"));
		editujeme = Boolean.parseBoolean(Vlastnosti.getProperty("editujeme"));
		vypocet.vestec = Boolean.parseBoolean(Vlastnosti.getProperty("Vestec"));
		aCWMin = Integer.parseInt(Vlastnosti.getProperty("aCWmin"));
		// The matrix is rebuilt for the stored ranges, so the stored rows fit its arrays.
		vypocet.vytvorMaticu(vypocet.AIFSMIN, vypocet.AIFS, vypocet.CWMIN, vypocet.CW);
		// The helpers run twice, once to test for null and once to copy. The copy loops write into
		// the arrays just rebuilt, so the stored rows must fit their sizes.
		if (StringDoIntegerPole(RozdeleniePolaVlastnosti("Prvky", Vlastnosti))!=null){
			int[][] premennaPocitadlo = StringDoIntegerPole(RozdeleniePolaVlastnosti("Prvky", Vlastnosti));
			for (int i =0; i<premennaPocitadlo.length; i++)
				for (int j =0; j<premennaPocitadlo[0].length; j++)
					vypocet.pocitadlo[i][j] = premennaPocitadlo[i][j];
		}	
		// Pocet must be present. Without it both helpers return null and reading
		// premennaPocet.length throws.
		int[][] premennaPocet = StringDoIntegerPole(RozdeleniePolaVlastnosti("Pocet", Vlastnosti));
		for (int i =0; i<premennaPocet.length; i++)
			for (int j =0; j<premennaPocet[0].length; j++)
				vypocet.pocet[i][j] = premennaPocet[i][j];
		volbaFarby = Integer.parseInt(Vlastnosti.getProperty("Farba"));	
		vypocet.pocetStanic = Integer.parseInt(Vlastnosti.getProperty("PocetStanic"));
		// pocetPrvkov is read only after the arrays are filled, so the copies above follow the
		// stored row lengths rather than this count.
		vypocet.pocetPrvkov = Integer.parseInt(Vlastnosti.getProperty("PocetPrvkov"));
		// cesta becomes the path that was stored when the file was saved.
		cesta = Vlastnosti.getProperty("Cesta");
		pwin = Boolean.parseBoolean(Vlastnosti.getProperty("Pwin"));
	}
	/**
	 * Splits a stored value into rows at ';' and each row into values at ','. For example,
	 * "1,2;3,4;" gives [["1","2"],["3","4"]], because String.split drops the trailing empty piece.
	 * A missing key gives null.
	 */
	public String[][] RozdeleniePolaVlastnosti( String NazovVlastnosti, Properties Vlastnosti){
		if (Vlastnosti.getProperty(NazovVlastnosti)!=null){
			
			String[] a = Vlastnosti.getProperty(NazovVlastnosti).split(";");
			String[][] policko = new String[a.length][];
			for (int i = 0; i<a.length;i++)
				policko[i] = a[i].split(",");
			return policko;
		} else return null;
	}
	/**
	 * Parses a string grid into an int grid sized by the first row, so every row needs at least as
	 * many entries as row 0 and only that many are read. Non-numeric text throws
	 * NumberFormatException, and null input returns null so a missing key passes through.
	 */
	public int[][] StringDoIntegerPole(String[][] stringPole){
		if (stringPole!=null){
			int[][] intPole = new int[stringPole.length][stringPole[0].length];
			for (int i = 0; i<stringPole.length;i++)
				for (int j = 0; j <stringPole[0].length; j++)
					intPole[i][j] = Integer.parseInt(stringPole[i][j]);
			return intPole;
		} else return null;
	}

	private JButton getJButtonSettings() {
		if (jButtonSettings == null) {
			jButtonSettings = new JButton();
			jButtonSettings.setText(rb.getString("nastaveni"));
			jButtonSettings.setBounds(new Rectangle(2, 25, 100, 20));
			jButtonSettings.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					vyplnVlastnosti();
					// Shows the exponent derived from aCWMin: the default 15 gives log2(16) = 4,
					// truncated to an int.
					jTextFieldACWMin.setText(String.valueOf((int) (Math.log(aCWMin+1)/Math.log(2))));
					jDialogSettings.setVisible(true);
				}
			});
		}
		return jButtonSettings;
	}

	/**
	 * Funkcia pre vytvorenie okienka pre zaškrtnutie Real-Time prepočtu
	 * */
	private JCheckBox getJRealTime() {
		if (jRealTime == null) {
			jRealTime = new JCheckBox();
			jRealTime.setSelected(true);
			jRealTime.setBounds(new Rectangle(2, 100, 100, 20));
			jRealTime.setText("Real Time");
			jRealTime.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// getSelectedObjects is non-null only while the box is ticked. The update
					// button is usable only while real time is off, because it is the only way
					// then to colour the grid.
					if(jRealTime.getSelectedObjects() != null){
						realTime = true;
						jButtonAktualizuj.setEnabled(false);
					}else {
						realTime = false;
						jButtonAktualizuj.setEnabled(true);
					}
					// Ticking recomputes through refresh(true). Unticking only redraws, which
					// leaves the cells black.
					refresh(realTime);
				}
			});
		}
		return jRealTime;
	}

	private JOptionPane getJOptionPane() {
		if (jOptionPane == null) {
			jOptionPane = new JOptionPane();
		}
		return jOptionPane;
	}
	/**
	 * Slider využívaný na ovládanie parametra Gámma
	 * */
	private JSlider getJGammaSlider() {
		if (jGammaSlider == null) {
			jGammaSlider = new JSlider();
			jGammaSlider.setMajorTickSpacing(25);
			jGammaSlider.setName("gama");
			jGammaSlider.setPaintTicks(true);
			jGammaSlider.setMaximum(225);
			jGammaSlider.setMinimum(0);
			jGammaSlider.setSnapToTicks(false);
			jGammaSlider.setBounds(new Rectangle(2, 20, 246, 48));
			// The slider position is (gamma - 0.25) × 100, so gamma 1 sits at 75. The change
			// listener applies the inverse.
			jGammaSlider.setValue((int) ((gamma - 0.25) * 100));
			// Labels map slider positions to gamma values; for example, 75 is 1.0 and 225 is 2.5.
			Hashtable<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
			labels.put(0, new JLabel("0.25"));
			labels.put(25, new JLabel("0.5"));
			labels.put(75, new JLabel("1.0"));
			labels.put(125, new JLabel("1.5"));
			labels.put(175, new JLabel("2.0"));
			labels.put(225, new JLabel("2.5"));
			jGammaSlider.setLabelTable(labels);
			jGammaSlider.setPaintLabels(true);
			jGammaSlider
					.addChangeListener(new javax.swing.event.ChangeListener() {
						public void stateChanged(javax.swing.event.ChangeEvent e) {
							// For example, position 175 gives gamma 2.0. refresh(false) repaints
							// with the new exponent without recomputing any probability.
							gamma = 0.25 + jGammaSlider.getValue() * 0.01;
							refresh(false);
						}
					});
		}
		return jGammaSlider;
	}

	/**
	 * Tabuľka farebnej legendy
	 */
	private JTable getJTableLegenda() {
		if (jTableLegenda == null) {
			// The model wraps the single row that plnkaLegenda built. refresh installs a new one,
			// so the legend repaints after gamma or colour changes.
			jTableLegenda = new JTable(new modelLegenda());
			jTableLegenda.setShowHorizontalLines(false);
			jTableLegenda.setShowVerticalLines(false);
			jTableLegenda.setCellSelectionEnabled(false);
			jTableLegenda.setBounds(new Rectangle(10, 20, 480, 16));
			jTableLegenda.setEnabled(false);
			// Every legend cell is the String " ", so this renderer applies to all 26 columns and
			// paints each one from its Legenda entry.
			jTableLegenda.setDefaultRenderer(String.class, rendererLegenda);

		}
		return jTableLegenda;
	}

	private JButton getJButtonStorno() {
		if (jButtonStorno == null) {
			jButtonStorno = new JButton();
			jButtonStorno.setBounds(new Rectangle(145, 180, 80, 20));
			// Cancel hides the dialog without reading any field. The next time the settings button
			// opens the dialog, vyplnVlastnosti overwrites whatever was typed.
			jButtonStorno.setText("Cancel");
			jButtonStorno.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					jDialogSettings.setVisible(false);
				}
			});
		}
		return jButtonStorno;
	}

	private JPanel getJPanelPodkladVarovanie() {
		if (jPanelPodkladVarovanie == null) {
			jPanelPodkladVarovanie = new JPanel();
			jPanelPodkladVarovanie.setLayout(new GridBagLayout());
			jPanelPodkladVarovanie.setBounds(new Rectangle(10, 240, 240, 30));
			// A red strip under the buttons holds the warning text.
			jPanelPodkladVarovanie.setBackground(Color.red);
			jPanelPodkladVarovanie.add(jLabelSetWarning);
		}
		return jPanelPodkladVarovanie;
	}

	/**
	 * Panel pre voľbu zobrazenia PWin alebo PColl v Hlavnej tabuľke
	 * */
	private JPanel getJPanelZobraz() {
		if (jPanelZobraz == null) {
			jPanelZobraz = new JPanel();
			jPanelZobraz.setLayout(null);
			jPanelZobraz.setBounds(new Rectangle(520, 10, 85, 100));
			jPanelZobraz.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelZobraz.add(getPWinButt(), null);
			jPanelZobraz.add(getPCollButt(), null);
			jPanelZobraz.add(getJPanelPodkladZobraz(), null);
		}
		return jPanelZobraz;
	}
	/**
	 * Panel pre nadpis panela voľby zobrazenia
	 * */
	private JPanel getJPanelPodkladZobraz() {
		if (jPanelPodkladZobraz == null) {
			jPanelPodkladZobraz = new JPanel();
			jPanelPodkladZobraz.setLayout(null);
			jPanelPodkladZobraz.setBounds(new Rectangle(0, 0, 85, 20));
			jPanelPodkladZobraz.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelPodkladZobraz.add(jLabelZobraz, null);
			jPanelPodkladZobraz.setBackground(Color.WHITE);
		}
		return jPanelPodkladZobraz;
	}
	/**
	 * Panel pre rezim výpočtu
	 * */
	private JPanel getJPanelVypocet() {
		if (jPanelVypocet == null) {
			// budButt has no text, so these two labels to its right serve as its caption.
			jLabelStanice = new JLabel();
			jLabelStanice.setBounds(new Rectangle(30, 47, 80, 17));
			jLabelStanice.setText(rb.getString("poPridani2"));
			jLabelPoPridani = new JLabel();
			jLabelPoPridani.setBounds(new Rectangle(30, 30, 80, 17));
			jLabelPoPridani.setText(rb.getString("poPridani1"));
			jPanelVypocet = new JPanel();
			jPanelVypocet.setLayout(null);
			jPanelVypocet.setBounds(new Rectangle(605, 10, 130, 100));
			jPanelVypocet.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelVypocet.add(getJPanelPodkladVypocet(), null);
			jPanelVypocet.add(getBudButt(), null);
			jPanelVypocet.add(getSucButt(), null);
			jPanelVypocet.add(jLabelPoPridani, null);
			jPanelVypocet.add(jLabelStanice, null);
		}
		return jPanelVypocet;
	}

	/**
	 * Panel pre nadpis rezimu výpočtu
	 * */
	private JPanel getJPanelPodkladVypocet() {
		if (jPanelPodkladVypocet == null) {
			jPanelPodkladVypocet = new JPanel();
			jPanelPodkladVypocet.setLayout(null);
			jPanelPodkladVypocet.setBounds(new Rectangle(0, 0, 130, 20));
			jPanelPodkladVypocet.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelPodkladVypocet.setBackground(Color.white);
			jPanelPodkladVypocet.add(jLabelVypocet, null);
		}
		return jPanelPodkladVypocet;
	}

	/**
	 * Panel pre rezim ukazatela: editácia alebo zobrazenie detailu
	 * */
	private JPanel getJPanelUkazatel() {
		if (jPanelUkazatel == null) {
			// detButt has no text, so these two labels to its right serve as its caption.
			jLabelZobrazDetail1 = new JLabel();
			jLabelZobrazDetail1.setBounds(new Rectangle(30, 30, 70, 17));
			jLabelZobrazDetail1.setText(rb.getString("zobrazDetaily1"));
			jLabelZobrazDetail2 = new JLabel();
			jLabelZobrazDetail2.setBounds(new Rectangle(30, 47, 70, 17));
			jLabelZobrazDetail2.setText(rb.getString("zobrazDetaily2"));
			jPanelUkazatel = new JPanel();
			jPanelUkazatel.setLayout(null);
			jPanelUkazatel.setBounds(new Rectangle(735, 10, 110, 100));
			jPanelUkazatel.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelUkazatel.add(getJPanelPodkladUkazatel(), null);
			jPanelUkazatel.add(getDetButt(), null);
			jPanelUkazatel.add(getEditButt(), null);
			jPanelUkazatel.add(jLabelZobrazDetail1, null);
			jPanelUkazatel.add(jLabelZobrazDetail2, null);
		}
		return jPanelUkazatel;
	}

	/**
	 * Panel pre nadpis rezimov ukazatela
	 * */
	private JPanel getJPanelPodkladUkazatel() {
		if (jPanelPodkladUkazatel == null) {
			jPanelPodkladUkazatel = new JPanel();
			jPanelPodkladUkazatel.setLayout(null);
			jPanelPodkladUkazatel.setBounds(new Rectangle(0, 0, 110, 20));
			jPanelPodkladUkazatel.setBackground(Color.white);
			jPanelPodkladUkazatel.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelPodkladUkazatel.add(jLabelMys, null);
		}
		return jPanelPodkladUkazatel;
	}

	/**
	 * Panel pre Panel s detailom k jednej položke v hlavnej tabuľke
	 * */
	private JPanel getJPanelPodkladDetail() {
		if (jPanelPodkladDetail == null) {
			jPanelPodkladDetail = new JPanel();
			jPanelPodkladDetail.setLayout(null);
			// From top to bottom: a title strip, the scrolling detail table, and a strip holding
			// the Pcoll label.
			jPanelPodkladDetail.setBounds(new Rectangle(520, 120, 325, 160));
			jPanelPodkladDetail.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelPodkladDetail.add(getJScrollPaneDetail(), null);
			jPanelPodkladDetail.add(getJPanelPodkladPcoll(), null);
			jPanelPodkladDetail.add(getJPanelPodkladNazovDetail(), null);
		}
		return jPanelPodkladDetail;
	}

	/**
	 * Podkladový panel detailu pre Pcoll
	 * */
	private JPanel getJPanelPodkladPcoll() {
		if (jPanelPodkladPcoll == null) {
			jPanelPodkladPcoll = new JPanel();
			jPanelPodkladPcoll.setLayout(null);
			jPanelPodkladPcoll.setBounds(new Rectangle(0, 138, 325, 22));
			jPanelPodkladPcoll.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelPodkladPcoll.setBackground(SystemColor.menu);
			jPanelPodkladPcoll.add(jLabelHlavnaColl, null);
		}
		return jPanelPodkladPcoll;
	}

	/**
	 * Panel pre vysvetlivky značiek v hlavnej tabuľke
	 * */
	private JPanel getJPanelVysvetlivky() {
		if (jPanelVysvetlivky == null) {
			// Six lines of text explaining the symbols shown in the grid, all taken from the
			// bundle.
			jLabelVysv6 = new JLabel();
			jLabelVysv6.setBounds(new Rectangle(5, 105, 215, 17));
			jLabelVysv6.setText(rb.getString("acVi"));
			jLabelVysv5 = new JLabel();
			jLabelVysv5.setBounds(new Rectangle(5, 88, 215, 17));
			jLabelVysv5.setText(rb.getString("acVo"));
			jLabelVysv4 = new JLabel();
			jLabelVysv4.setBounds(new Rectangle(5, 71, 215, 17));
			jLabelVysv4.setText(rb.getString("acBe"));
			jLabelVysv3 = new JLabel();
			jLabelVysv3.setBounds(new Rectangle(5, 54, 215, 17));
			jLabelVysv3.setText(rb.getString("acBk"));
			jLabelVysv2 = new JLabel();
			jLabelVysv2.setBounds(new Rectangle(5, 37, 215, 17));
			jLabelVysv2.setText(rb.getString("typicke"));
			jLabelVysv1 = new JLabel();
			jLabelVysv1.setBounds(new Rectangle(5, 20, 215, 17));
			jLabelVysv1.setText(rb.getString("zadna"));
			jPanelVysvetlivky = new JPanel();
			jPanelVysvetlivky.setLayout(null);
			jPanelVysvetlivky.setBounds(new Rectangle(520, 290, 220, 125));
			jPanelVysvetlivky.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelVysvetlivky.add(getJPanelPodkladVysvetlivky(), null);
			jPanelVysvetlivky.add(jLabelVysv1, null);
			jPanelVysvetlivky.add(jLabelVysv2, null);
			jPanelVysvetlivky.add(jLabelVysv3, null);
			jPanelVysvetlivky.add(jLabelVysv4, null);
			jPanelVysvetlivky.add(jLabelVysv5, null);
			jPanelVysvetlivky.add(jLabelVysv6, null);
		}
		return jPanelVysvetlivky;
	}

	/**
	 * Podkladový panel nadpisu panela pre vysvetlivky
	 * */
	private JPanel getJPanelPodkladVysvetlivky() {
		if (jPanelPodkladVysvetlivky == null) {
			jLabelVysvetlivky = new JLabel();
			jLabelVysvetlivky.setBounds(new Rectangle(0, 0, 220, 20));
			jLabelVysvetlivky.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabelVysvetlivky.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelVysvetlivky.setText(rb.getString("vysvetlivky"));
			jPanelPodkladVysvetlivky = new JPanel();
			jPanelPodkladVysvetlivky.setLayout(null);
			jPanelPodkladVysvetlivky.setBounds(new Rectangle(0, 0, 220, 20));
			jPanelPodkladVysvetlivky.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelPodkladVysvetlivky.setBackground(Color.white);
			jPanelPodkladVysvetlivky.add(jLabelVysvetlivky, null);
		}
		return jPanelPodkladVysvetlivky;
	}

	/**
	 * Panel s dostupnými tlačidlami
	 * */
	private JPanel getJPanelMoznosti() {
		if (jPanelMoznosti == null) {
			jPanelMoznosti = new JPanel();
			jPanelMoznosti.setLayout(null);
			jPanelMoznosti.setBounds(new Rectangle(740, 290, 105, 125));
			jPanelMoznosti.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelMoznosti.add(getJPanelPodkladMoznosti(), null);
			jPanelMoznosti.add(getJButtonSettings(), null);
			jPanelMoznosti.add(getJButtonReset(), null);
			jPanelMoznosti.add(getJButtonAktualizuj(), null);
			jPanelMoznosti.add(getJRealTime(), null);
		}
		return jPanelMoznosti;
	}

	/**
	 * Panel s nadpisom panela možnosti
	 * */
	private JPanel getJPanelPodkladMoznosti() {
		if (jPanelPodkladMoznosti == null) {
			jLabelMoznosti = new JLabel();
			jLabelMoznosti.setBounds(new Rectangle(0, 0, 105, 20));
			jLabelMoznosti.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelMoznosti.setText(rb.getString("moznosti"));
			jPanelPodkladMoznosti = new JPanel();
			jPanelPodkladMoznosti.setLayout(null);
			jPanelPodkladMoznosti.setBounds(new Rectangle(0, 0, 105, 20));
			jPanelPodkladMoznosti.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelPodkladMoznosti.setBackground(Color.white);
			jPanelPodkladMoznosti.add(jLabelMoznosti, null);
		}
		return jPanelPodkladMoznosti;
	}

	/**
	 * Panel s nadpisom panela Detailu
	 * */
	private JPanel getJPanelPodkladNazovDetail() {
		if (jPanelPodkladNazovDetail == null) {
			jLabelNazovDetail = new JLabel();
			jLabelNazovDetail.setBounds(new Rectangle(0, 0, 325, 20));
			jLabelNazovDetail.setHorizontalAlignment(
					SwingConstants.CENTER);
			jLabelNazovDetail.setText("Detail");
			jPanelPodkladNazovDetail = new JPanel();
			jPanelPodkladNazovDetail.setLayout(null);
			jPanelPodkladNazovDetail.setBounds(new Rectangle(0, 0, 325, 20));
			jPanelPodkladNazovDetail.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelPodkladNazovDetail.setBackground(Color.white);
			jPanelPodkladNazovDetail.add(jLabelNazovDetail, null);
		}
		return jPanelPodkladNazovDetail;
	}

	/**
	 * Panel pre farebnú legendu hlavnej tabuľky
	 * */
	private JPanel getJPanelLegenda() {
		if (jPanelLegenda == null) {
			jPanelLegenda = new JPanel();
			jPanelLegenda.setLayout(null);
			jPanelLegenda.setBounds(new Rectangle(10, 290, 500, 55));
			jPanelLegenda.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelLegenda.add(getJPanelPodkladLegenda(), null);
			jPanelLegenda.add(jLabelLegenda0, null);
			jPanelLegenda.add(jLabelLegenda02, null);
			jPanelLegenda.add(jLabelLegenda04, null);
			jPanelLegenda.add(jLabelLegenda06, null);
			jPanelLegenda.add(jLabelLegenda08, null);
			jPanelLegenda.add(jLabelLegenda1, null);
			jPanelLegenda.add(getJTableLegenda(), null);
		}
		return jPanelLegenda;
	}

	/**
	 * Panel s nadpisom pre farebnu legendu hlavnej tabuľky
	 * */
	private JPanel getJPanelPodkladLegenda() {
		if (jPanelPodkladLegenda == null) {
			jPanelPodkladLegenda = new JPanel();
			jPanelPodkladLegenda.setLayout(null);
			jPanelPodkladLegenda.setBounds(new Rectangle(0, 0, 500, 20));
			jPanelPodkladLegenda.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelPodkladLegenda.setBackground(Color.white);
			jPanelPodkladLegenda.add(jLabelLegenda, null);
		}
		return jPanelPodkladLegenda;
	}

	/**
	 * Panel s slidrom na nastavovanie gama hodnoty
	 * */
	private JPanel getJPanelGamma() {
		if (jPanelGamma == null) {
			jPanelGamma = new JPanel();
			jPanelGamma.setLayout(null);
			jPanelGamma.setBounds(new Rectangle(260, 345, 250, 70));
			jPanelGamma.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelGamma.add(getJPanelPodkladGamma(), null);
			jPanelGamma.add(getJGammaSlider(), null);
		}
		return jPanelGamma;
	}

	/**
	 * Panel s nadpisom pre Gamma Slider
	 * */
	private JPanel getJPanelPodkladGamma() {
		if (jPanelPodkladGamma == null) {
			jPanelPodkladGamma = new JPanel();
			jPanelPodkladGamma.setLayout(null);
			jPanelPodkladGamma.setBounds(new Rectangle(0, 0, 250, 20));
			jPanelPodkladGamma.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelPodkladGamma.setBackground(Color.white);
			jPanelPodkladGamma.add(jNazovGamma, null);
		}
		return jPanelPodkladGamma;
	}

	/**
	 * Panel pre výber farebného modelu
	 * */
	private JPanel getJPanelFarebnyModel() {
		if (jPanelFarebnyModel == null) {
			jPanelFarebnyModel = new JPanel();
			jPanelFarebnyModel.setLayout(null);
			jPanelFarebnyModel.setBounds(new Rectangle(10, 345, 250, 70));
			jPanelFarebnyModel.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelFarebnyModel.add(getJPanelPodkladFarby(), null);
			jPanelFarebnyModel.add(getPrvaFarba(), null);
			jPanelFarebnyModel.add(getDruhaFarba(), null);
			jPanelFarebnyModel.add(getTretiaFarba(), null);
		}
		return jPanelFarebnyModel;
	}

	/**
	 * Podkladový panel panela pre Výber farebného modelu 
	 * */
	private JPanel getJPanelPodkladFarby() {
		if (jPanelPodkladFarby == null) {
			jPanelPodkladFarby = new JPanel();
			jPanelPodkladFarby.setLayout(null);
			jPanelPodkladFarby.setBounds(new Rectangle(0, 0, 250, 20));
			jPanelPodkladFarby.setBorder(
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			jPanelPodkladFarby.setBackground(Color.white);
			jPanelPodkladFarby.add(jLabelFarebneSchema, null);
		}
		return jPanelPodkladFarby;
	}

	/**
	 * Panel pre vstupnú maticu
	 * */
	private JPanel getJPanelVstupnaMatica() {
		if (jPanelVstupnaMatica == null) {
			jPanelVstupnaMatica = new JPanel();
			jPanelVstupnaMatica.setLayout(null);
			jPanelVstupnaMatica.setBounds(new Rectangle(10, 10, 500, 270));
			jPanelVstupnaMatica.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelVstupnaMatica.add(getJPanelPodkladVstupna(), null);
			jPanelVstupnaMatica.add(getJScrollPaneHlavna(), null);
			jPanelVstupnaMatica.add(jLabelHlavnaCW, null);
			jPanelVstupnaMatica.add(jLabelHlavnaAIFS, null);
		}
		return jPanelVstupnaMatica;
	}

	/**
	 * Panel s nadpisom pre vstupnú maticu
	 * */
	private JPanel getJPanelPodkladVstupna() {
		if (jPanelPodkladVstupna == null) {
			jLabelVstupna = new JLabel();
			jLabelVstupna.setBounds(new Rectangle(0, 0, 500, 20));
			jLabelVstupna.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelVstupna.setText(rb.getString("matice"));
			jPanelPodkladVstupna = new JPanel();
			jPanelPodkladVstupna.setLayout(null);
			jPanelPodkladVstupna.setBounds(new Rectangle(0, 0, 500, 20));
			jPanelPodkladVstupna.setBorder(
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			jPanelPodkladVstupna.setBackground(Color.white);
			jPanelPodkladVstupna.add(jLabelVstupna, null);
		}
		return jPanelPodkladVstupna;
	}

	/**
	 * Pole pre nastavenie exponentu ACWMin
	 * */
	private JEditorPane getJTextFieldACWMin() {
		if (jTextFieldACWMin == null) {
			jTextFieldACWMin = new JEditorPane();
			// Starts at log2(aCWMin + 1), which is 4 for the default aCWMin of 15.
			jTextFieldACWMin.setText(String.valueOf((int) (Math.log(aCWMin+1)/Math.log(2))));
			jTextFieldACWMin.setBounds(new Rectangle(170, 32, 40, 22));
		}
		return jTextFieldACWMin;
	}

	private JPanel getJPanelPodkladACWMin() {
		if (jPanelPodkladACWMin == null) {
			jLabelNastavenieACWMin = new JLabel();
			jLabelNastavenieACWMin.setBounds(new Rectangle(0, 0, 240, 20));
			jLabelNastavenieACWMin.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelNastavenieACWMin.setText(rb.getString("nastavenieACWMin"));
			jPanelPodkladACWMin = new JPanel();
			jPanelPodkladACWMin.setLayout(null);
			jPanelPodkladACWMin.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			jPanelPodkladACWMin.setBackground(Color.white);
			jPanelPodkladACWMin.setBounds(new Rectangle(0, 0, 240, 20));
			jPanelPodkladACWMin.add(jLabelNastavenieACWMin, null);
		}
		return jPanelPodkladACWMin;
	}

	private JPanel getJPanelVlastnostiACWMIN() {
		if (jPanelVlastnostiACWMIN == null) {
			jPanelVlastnostiACWMIN = new JPanel();
			jPanelVlastnostiACWMIN.setLayout(null);
			jPanelVlastnostiACWMIN.setBounds(new Rectangle(10, 100, 240, 70));
			jPanelVlastnostiACWMIN.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			jPanelVlastnostiACWMIN.add(getJPanelPodkladACWMin(), null);
			jPanelVlastnostiACWMIN.add(getJTextFieldACWMin(), null);
			jPanelVlastnostiACWMIN.add(jLabelACWMin1, null);
			jPanelVlastnostiACWMIN.add(jLabelACWMin2, null);
		}
		return jPanelVlastnostiACWMIN;
	}

	private JPanel getJPanelNastavenieRozmerov() {
		if (jPanelNastavenieRozmerov == null) {
			jPanelNastavenieRozmerov = new JPanel();
			jPanelNastavenieRozmerov.setLayout(null);
			jPanelNastavenieRozmerov.setBounds(new Rectangle(10, 10, 240, 90));
			jPanelNastavenieRozmerov.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			jPanelNastavenieRozmerov.add(getJPanelPodkladNastavenieRozmerov(), null);
			jPanelNastavenieRozmerov.add(getJEditSetAOffset(), null);
			jPanelNastavenieRozmerov.add(jLabelSetAOffset, null);
			jPanelNastavenieRozmerov.add(getJEditSetAIFS(), null);
			jPanelNastavenieRozmerov.add(jLabelSetAIFS, null);
			jPanelNastavenieRozmerov.add(jLabelSetCOffset, null);
			jPanelNastavenieRozmerov.add(getJEditSetCOffset(), null);
			jPanelNastavenieRozmerov.add(jLabelCwMax, null);
			jPanelNastavenieRozmerov.add(getJEditSetCW(), null);
		}
		return jPanelNastavenieRozmerov;
	}

	private JPanel getJPanelPodkladNastavenieRozmerov() {
		if (jPanelPodkladNastavenieRozmerov == null) {
			jLabelNastavenieRozmerov = new JLabel();
			jLabelNastavenieRozmerov.setBounds(new Rectangle(0, 0, 240, 20));
			jLabelNastavenieRozmerov.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelNastavenieRozmerov.setText(rb.getString("nastavenieRozmerov"));
			jPanelPodkladNastavenieRozmerov = new JPanel();
			jPanelPodkladNastavenieRozmerov.setLayout(null);
			jPanelPodkladNastavenieRozmerov.setBounds(new Rectangle(0, 0, 240, 20));
			jPanelPodkladNastavenieRozmerov.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			jPanelPodkladNastavenieRozmerov.setBackground(Color.white);
			jPanelPodkladNastavenieRozmerov.add(jLabelNastavenieRozmerov, null);
		}
		return jPanelPodkladNastavenieRozmerov;
	}

	/**
	 * Preklad textov JFileChooser podľa jazykového balíka
	 */
	private void nastavFCJazyk() {
		// Each value is read from rb, so a missing bundle entry throws MissingResourceException
		// during initialize.
		UIManager.put("FileChooser.lookInLabelText", rb.getString("lookInLabelText"));
		UIManager.put("FileChooser.fileNameLabelText", rb.getString("fileNameLabelText"));
		UIManager.put("FileChooser.filesOfTypeLabelText", rb.getString("filesOfTypeLabelText"));
		UIManager.put("FileChooser.upFolderToolTipText", rb.getString("upFolderToolTipText"));
		UIManager.put("FileChooser.upFolderAccessibleName", rb.getString("upFolderAccessibleName"));
		UIManager.put("FileChooser.homeFolderToolTipText", rb.getString("homeFolderToolTipText"));
		UIManager.put("FileChooser.homeFolderAccessibleName", rb.getString("homeFolderAccessibleName"));
		UIManager.put("FileChooser.newFolderToolTipText", rb.getString("newFolderToolTipText"));
		UIManager.put("FileChooser.newFolderAccessibleName", rb.getString("newFolderAccessibleNam"));
		UIManager.put("FileChooser.listViewButtonToolTipText", rb.getString("listViewButtonToolTipText"));
		UIManager.put("FileChooser.listViewButtonAccessibleName", rb.getString("listViewButtonAccessibleName"));
		UIManager.put("FileChooser.detailsViewButtonToolTipText", rb.getString("detailsViewButtonToolTipText"));
		UIManager.put("FileChooser.detailsViewButtonAccessibleName", rb.getString("detailsViewButtonAccessibleName"));
		UIManager.put("FileChooser.fileDescriptionText", rb.getString("fileDescriptionText"));
		UIManager.put("FileChooser.directoryDescriptionText", rb.getString("directoryDescriptionText"));
		UIManager.put("FileChooser.newFolderErrorText", rb.getString("newFolderErrorText"));
		UIManager.put("FileChooser.acceptAllFileFilterText", rb.getString("acceptAllFileFilterText"));
		UIManager.put("FileChooser.cancelButtonText", rb.getString("cancelButtonText"));
		UIManager.put("FileChooser.saveButtonText", rb.getString("saveButtonText"));
		UIManager.put("FileChooser.openButtonText", rb.getString("openButtonText"));
		UIManager.put("FileChooser.updateButtonText", rb.getString("updateButtonText"));
		UIManager.put("FileChooser.helpButtonText", rb.getString("helpButtonText"));
		UIManager.put("FileChooser.cancelButtonToolTipText", rb.getString("cancelButtonToolTipText"));
		UIManager.put("FileChooser.saveButtonToolTipText", rb.getString("saveButtonToolTipText"));
		UIManager.put("FileChooser.openButtonToolTipText", rb.getString("openButtonToolTipText"));
		UIManager.put("FileChooser.updateButtonToolTipText", rb.getString("updateButtonToolTipText"));
		UIManager.put("FileChooser.helpButtonToolTipText", rb.getString("helpButtonToolTipText"));
		UIManager.put("FileChooser.saveInLabelText", rb.getString("saveInLabelText"));
		UIManager.put("FileChooser.saveDialogTitleText", rb.getString("saveDialogTitleText"));
		UIManager.put("FileChooser.openDialogTitleText", rb.getString("openDialogTitleText"));
		UIManager.put("FileChooser.newFolderDialogText", rb.getString("newFolderDialogText"));


	}

	private JButton getJButtonUlozVlastnosti() {
		if (jButtonUlozVlastnosti == null) {
			jButtonUlozVlastnosti = new JButton();
			jButtonUlozVlastnosti.setBounds(new Rectangle(25, 210, 80, 20));
			jButtonUlozVlastnosti.setText(rb.getString("uloz"));
			jButtonUlozVlastnosti.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					//Ukladanie Vlastností
					getJFileChooser();
					// The chooser is shared with the load button, so its filters are reset and the
					// accept-all filter turned off before the save filter goes in.
					jDialogSettings.setVisible(false);
					jFileChooser.resetChoosableFileFilters();
					jFileChooser.setAcceptAllFileFilterUsed(false);
					jFileChooser.setFileFilter(new SaveFilter());
					// Modal save dialog with no parent component. The settings dialog stays hidden
					// while it is open.
					int x = jFileChooser.showSaveDialog(null);
					if (x == JFileChooser.APPROVE_OPTION){
						// Any name ending in prop is kept as typed, such as a.prop or aprop. Other
						// names get .prop appended, so state becomes state.prop.
						if (jFileChooser.getSelectedFile().getAbsolutePath().endsWith("prop"))
							cesta = jFileChooser.getSelectedFile().getAbsolutePath();
						else cesta = jFileChooser.getSelectedFile().getAbsolutePath()+".prop";
						if (new File(cesta).exists()){
							// The first choice overwrites the file, and the second is also the
							// default.
							Object[] moznosti = {rb.getString("prepsat"), rb.getString("zrusit")};
							int y = JOptionPane.showOptionDialog(
									jContentPane,
									rb.getString("suborExistuje"),
									rb.getString("pozor"),
									JOptionPane.YES_NO_OPTION,
									JOptionPane.WARNING_MESSAGE,
									UIManager.getIcon("OptionPane.warningIcon"),
									moznosti,
									moznosti[1]);
							// Answer 0 means overwrite. Any other answer, including closing the
							// box, calls this handler again with a null event, which is safe
							// because the handler never reads the event; this reopens the save
							// chooser.
							if (y==0)
								NastavVlastnosti();
							else actionPerformed(null);		
						} else NastavVlastnosti();
					} else jDialogSettings.setVisible(true);
				}
			});
		}
		return jButtonUlozVlastnosti;
	}

	private JFileChooser getJFileChooser() {
		if (jFileChooser == null) {
			jFileChooser = new JFileChooser();
			jFileChooser.setComponentPopupMenu(popupMenu);
			// Hidden files are left out of the listing.
			jFileChooser.setFileHidingEnabled(true);
		}
		return jFileChooser;
	}

	private JButton getJButtonNacitajVlastnosti() {
		if (jButtonNacitajVlastnosti == null) {
			jButtonNacitajVlastnosti = new JButton();
			jButtonNacitajVlastnosti.setBounds(new Rectangle(145, 210, 80, 20));
			jButtonNacitajVlastnosti.setText(rb.getString("nacti"));
			jButtonNacitajVlastnosti.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					//Načítavanie Vlastností
					jDialogSettings.setVisible(false);
					// Only directories and prop files pass FilterVlastnosti.
					getJFileChooser();
					jFileChooser.setAcceptAllFileFilterUsed(false);
					jFileChooser.setFileFilter(FilterVlastnosti);
					int x = jFileChooser.showOpenDialog(null);
					if (x == JFileChooser.APPROVE_OPTION){
						cesta = jFileChooser.getSelectedFile().getAbsolutePath();
						// The counter, the detail table and the Pcoll label are cleared and the
						// grid redrawn before the file's values arrive.
						vypocet.vynulujPocitadlo();
						resetDetail();
						jTableDetail.setModel(modelDetail);
						jLabelHlavnaColl.setText("Pcoll = ");
						refresh(realTime);
						// Replaces the ranges, arrays and flags. Nothing else links the controls
						// to these fields, so the lines below set each control to match.
						ZiskajVlastnosti();		
						// setValue fires the slider's change listener when the position moves,
						// which repaints using the loaded gamma.
						jGammaSlider.setValue((int) (( gamma - 0.25)*100));	
						// setSelected does not fire ActionListeners, so the radio handlers do not
						// run. The fields they would set were already loaded by ZiskajVlastnosti.
						if (volbaFarby == 0) prvaFarba.setSelected(true);
						else if (volbaFarby == 1) druhaFarba.setSelected(true);
						else if (volbaFarby == 2) tretiaFarba.setSelected(true);
						pWinButt.setSelected(pwin);
						pCollButt.setSelected(!pwin);
						budButt.setSelected(vypocet.vestec);
						sucButt.setSelected(!vypocet.vestec);
						editButt.setSelected(editujeme);
						// The detail radio is usable only in vestec mode, which is the same rule
						// that budButt and sucButt apply.
						detButt.setEnabled(vypocet.vestec);
						detButt.setSelected(!editujeme);
						// Unlike the radios, this fires the checkbox ItemListener when the state
						// changes, which sets realTime and refreshes.
						jRealTime.setSelected(realTime);
						// In current-state mode the detail table and the Pcoll label are filled at
						// once from a full computation.
						if (!vypocet.vestec){
							vypocet.vypocet(0, vypocet.AIFS, 0, vypocet.CW);
							plnkaDetail(0,0);
							jTableDetail.setModel(modelDetail);
							collLabel(0,0);
						}					
						refresh(realTime);
					} else jDialogSettings.setVisible(true);  
				}
			});
		}
		return jButtonNacitajVlastnosti;
	}

	private JRadioButton getPWinButt() {
		if (pWinButt == null) {
			pWinButt = new JRadioButton();
			pWinButt.setText("PWin");
			pWinButt.setName("pWinButt");
			pWinButt.setBounds(new Rectangle(10, 30, 60, 35));
			pWinButt.setSelected(true);
			pWinButt.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Only the probability the renderer colours by changes. The counts and
					// computed values stay as they are.
					pwin = true;
					refresh(realTime);
				}
			});
		}
		return pWinButt;
	}

	private JRadioButton getPCollButt() {
		if (pCollButt == null) {
			pCollButt = new JRadioButton();
			pCollButt.setText("PColl");
			pCollButt.setBounds(new Rectangle(10, 65, 60, 25));
			pCollButt.setName("pCollButt");
			pCollButt.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// refresh(realTime) recomputes only in real-time mode. Otherwise the cells
					// stay black until the update button is pressed.
					pwin = false;
					refresh(realTime);
				}
			});
		}
		return pCollButt;
	}

	private JRadioButton getSucButt() {
		if (sucButt == null) {
			sucButt = new JRadioButton();
			sucButt.setName("sucButt");
			sucButt.setSelected(true);
			sucButt.setBounds(new Rectangle(10, 65, 110, 25));
			sucButt.setText(rb.getString("aktualniStav"));
			sucButt.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Current-state mode has no detail view, so the detail radio is disabled. If
					// it was chosen, doClick on the edit radio runs that radio's handler, which
					// sets editujeme back to true.
					vypocet.vestec = false;
					detButt.setEnabled(false);
					if(detButt.getSelectedObjects() != null){
						editButt.doClick();
					}
					// Recomputes the full grid and shows the detail table and Pcoll at once.
					// plnkaDetail ignores its arguments outside vestec mode.
					vypocet.vypocet(0, vypocet.AIFS, 0, vypocet.CW);
					plnkaDetail(0,0);
					jTableDetail.setModel(modelDetail);
					collLabel(0,0);
					refresh(realTime);
				}
			});
		}
		return sucButt;
	}

	private JRadioButton getBudButt() {
		if (budButt == null) {
			budButt = new JRadioButton();
			budButt.setName("budButt");
			budButt.setText("");
			budButt.setBounds(new Rectangle(10, 30, 20, 35));
			budButt.setSelected(false);
			budButt.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// vestec mode starts with an empty detail table and a blank Pcoll label,
					// because collLabel(-1, -1) clears it. The detail radio also becomes usable.
					vypocet.vestec = true;
					detButt.setEnabled(true);
					resetDetail();
					jTableDetail.setModel(modelDetail);
					// -1, -1 is collLabel's signal to blank the label.
					collLabel(-1,-1);
					refresh(realTime);
				}
			});
		}
		return budButt;
	}

	private JRadioButton getEditButt() {
		if (editButt == null) {
			editButt = new JRadioButton();
			editButt.setName("editButt");
			editButt.setText(rb.getString("editace"));
			editButt.setBounds(new Rectangle(10, 65, 75, 25));
			editButt.setSelected(true);
			editButt.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					editujeme = true;
					// The detail table is emptied only in vestec mode. collLabel(-1, -1) then
					// blanks the Pcoll label in both modes.
					if (vypocet.vestec) resetDetail();
					jTableDetail.setModel(modelDetail);
					collLabel(-1,-1);
					refresh(realTime);
				}
			});
		}
		return editButt;
	}

	private JRadioButton getDetButt() {
		if (detButt == null) {
			detButt = new JRadioButton();
			detButt.setName("detButt");
			detButt.setText("");
			detButt.setBounds(new Rectangle(10, 30, 20, 35));
			detButt.setEnabled(false);
			detButt.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Only the flag changes here. The next click on the grid computes the clicked
					// cell.
					editujeme = false;
				}
			});
		}
		return detButt;
	}

	private JScrollPane getJScrollPaneHlavna() {
		if (jScrollPaneHlavna == null) {
			jScrollPaneHlavna = new JScrollPane();
			jScrollPaneHlavna
			.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPaneHlavna
			.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPaneHlavna.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			// The table sits right of the 28-pixel strip that holds the vertical AIFS label.
			jScrollPaneHlavna.setBounds(new Rectangle(28, 42, 472, 228));
			// The field is assigned above before getJTableHlavna runs, and getJTableHlavna needs it to
			// install the row header.
			jScrollPaneHlavna.setViewportView(getJTableHlavna());
		}
		return jScrollPaneHlavna;
	}

	/**
	 * Naplnenie dát hlavnej tabuľky
	 */
	public void plnkaHlavna() {

		// Builds AIFS rows by CW columns indexed from 0. The absolute AIFS and CW values of a cell
		// are its indices plus AIFSMIN and CWMIN, and column headers show the absolute CW value.
		objectHlavna = new Object[vypocet.AIFS][vypocet.CW];
		nazovHlavna = new String[vypocet.CW];
		for (int i = 0; i < vypocet.CW; i++) {
			nazovHlavna[i] = Integer.toString(i + vypocet.CWMIN);
			for (int j = 0; j < vypocet.AIFS; j++) {
				if (vypocet.pocet[j][i] > 0)
					objectHlavna[j][i] = Integer.toString(vypocet.pocet[j][i]);
				else if (j + vypocet.AIFSMIN == 7 && i + vypocet.CWMIN == aCWMin) 
					objectHlavna[j][i] = "K";
				else if (j + vypocet.AIFSMIN == 3 && i + vypocet.CWMIN == aCWMin)
					objectHlavna[j][i] = "E";
				else if (j + vypocet.AIFSMIN == 2 && i + vypocet.CWMIN == (aCWMin+1)/2-1)
					objectHlavna[j][i] = "I";
				else if (j + vypocet.AIFSMIN == 2 && i + vypocet.CWMIN == (aCWMin+1)/4-1)
					objectHlavna[j][i] = "O";
				else if (vypocet.vestec)
					objectHlavna[j][i] = " ";
				else objectHlavna[j][i] = symbolNicoho;
			}
		}
	}


	/**
	 * Read-only view over the arrays that were current when it was built. It never sees later
	 * plnkaHlavna results, which is why refresh builds a new one each time.
	 */
	class modelHlavna extends AbstractTableModel {
		private static final long serialVersionUID = 1L;
		String[] columnNames;
		Object[][] data;

		modelHlavna() {
			columnNames = nazovHlavna;
			data = objectHlavna;
		}

		/**
		 * Reports the class of the row-0 value, which is String for every cell plnkaHlavna builds,
		 * so the table uses rendererHlavna. This needs at least one row.
		 */
		public Class<? extends Object> getColumnClass(int column) {
			return getValueAt(0, column).getClass();
		}

		public int getColumnCount() {
			return columnNames.length;
		}

		public String getColumnName(int column) {
			return columnNames[column];
		}

		public int getRowCount() {
			return data.length;
		}

		public Object getValueAt(int row, int column) {
			return data[row][column];
		}
	}

	/**
	 * Same read-only pattern for the one-row legend, built from the arrays current at
	 * construction.
	 */
	class modelLegenda extends AbstractTableModel {
		private static final long serialVersionUID = 1L;
		String[] columnNames;
		Object[][] data;

		modelLegenda() {
			columnNames = nazovLegenda;
			data = objectLegenda;
		}

		public Class<? extends Object> getColumnClass(int column) {
			return getValueAt(0, column).getClass();
		}

		public int getColumnCount() {
			return columnNames.length;
		}

		public String getColumnName(int column) {
			return columnNames[column];
		}

		public int getRowCount() {
			return data.length;
		}

		public Object getValueAt(int row, int column) {
			return data[row][column];
		}
	}

	private JTable getJTableHlavna() {
		if (jTableHlavna == null) {
			jTableHlavna = new JTable(new modelHlavna() ) {
				private static final long serialVersionUID = 1L;
				// In vestec mode every cell's tooltip shows both probabilities. Otherwise only
				// cells with a nonzero count show P_WIN, and returning null means no tooltip.
				// Values use tf, so 0.123456 shows as 12.35%.
				public String getToolTipText(MouseEvent e) {
					String tip = null;
					Point p = e.getPoint();
					int rowNumber = jTableHlavna.rowAtPoint(p);
					int colNumber = jTableHlavna.columnAtPoint(p);
					if (vypocet.vestec) {
						tip = "P_WIN = " + tf.format(vypocet.pWBud[rowNumber][colNumber])
								+ "\n P_COLL = " + tf.format(vypocet.pCBud[rowNumber][colNumber]);
					} else if (vypocet.pocet[rowNumber][colNumber] != 0) {
						tip = "P_WIN = " + tf.format(vypocet.pWBud[rowNumber][colNumber]);
					}
					return tip;
				}
			};
			// The row-number table shares this table's model and selection, so it is built after
			// the table. It then becomes the scroll pane's row header, with its header filling the
			// upper left corner.
			JTable rowTable = new RowNumberTable(jTableHlavna);
			jTableHlavna.setSelectionBackground(new Color(184, 204, 229));
			jTableHlavna.setRowSelectionAllowed(false);
			jTableHlavna.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTableHlavna.setEnabled(true);
			jTableHlavna.setColumnSelectionAllowed(false);
			// Single-cell selection. For a left click, the mouse handler reads the selected row
			// and column, not the point that was clicked.
			jTableHlavna.setCellSelectionEnabled(true);
			jScrollPaneHlavna.setRowHeaderView(rowTable);
			jScrollPaneHlavna.setCorner(JScrollPane.UPPER_LEFT_CORNER, rowTable
					.getTableHeader());
			jTableHlavna.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Same width steps as the apply button, here judged by CW alone.
			if(vypocet.CW > 1000)
				rozmerX = 36;
			else if (vypocet.CW > 100)
				rozmerX = 27;
			else rozmerX = 18;
			for (int i = 0; i<vypocet.CW; i++)
				jTableHlavna.getColumnModel().getColumn(i).setPreferredWidth(rozmerX);
			// Applies to every column because getColumnClass reports String for all cells.
			jTableHlavna.setDefaultRenderer(String.class, rendererHlavna);
			jTableHlavna.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					// The cell selected after the click, or -1 when none is selected.
					int RowIndex = jTableHlavna.getSelectedRow();
					int ColIndex = jTableHlavna.getSelectedColumn();
					if (editujeme) {
						int row = 0;
						int col = 0;
						// A left click on a selected cell passes +1 with that cell's absolute AIFS
						// and CW to vstupOkienko. A right click uses the cell under the pointer
						// and passes -1. Other buttons change nothing but still reach the code
						// below.
						if (e.getButton() == MouseEvent.BUTTON1 && RowIndex >= 0 && ColIndex >= 0) {
							vypocet.vstupOkienko(RowIndex + vypocet.AIFSMIN, ColIndex + vypocet.CWMIN, 1);
							row = RowIndex;
							col = ColIndex;
						} else if (e.getButton() == MouseEvent.BUTTON3) {
							Point p = e.getPoint();
							row = jTableHlavna.rowAtPoint(p);
							col = jTableHlavna.columnAtPoint(p);
							vypocet.vstupOkienko(row + vypocet.AIFSMIN, col + vypocet.CWMIN, -1);
						}
						// In current-state mode each edit is followed by a full computation and a
						// new detail table; plnkaDetail uses its arguments only in vestec mode, so
						// here they have no effect. In vestec mode only the final refresh runs.
						if (!vypocet.vestec) {
							vypocet.vypocet(0, vypocet.AIFS, 0, vypocet.CW);
							plnkaDetail(RowIndex + vypocet.AIFSMIN, ColIndex + vypocet.CWMIN);
							jTableDetail.setModel(modelDetail);
							// row and col stay 0 when neither the left nor the right button was
							// used.
							collLabel(row,col);
						}
					} else if (ColIndex >= 0) {
						// Detail mode computes just the clicked cell; vypocet takes offsets from
						// AIFSMIN and CWMIN, which are the table indices.
						vypocet.vypocet(RowIndex, RowIndex + 1, ColIndex, ColIndex + 1);
						plnkaDetail(RowIndex + vypocet.AIFSMIN, ColIndex + vypocet.CWMIN);
						jTableDetail.setModel(modelDetail);
						// collLabel takes table indices, which index pCBud directly.
						collLabel(RowIndex,ColIndex);
					}
					// Final redraw. With realTime true it recomputes the whole grid once more.
					refresh(realTime);
				}
			});
		}
		return jTableHlavna;
	}

	private JButton getJButtonAktualizuj() {
		if (jButtonAktualizuj == null) {
			jButtonAktualizuj = new JButton();
			jButtonAktualizuj.setText(rb.getString("aktualizuj"));
			jButtonAktualizuj.setBounds(new Rectangle(2, 75, 100, 20));
			jButtonAktualizuj.setEnabled(false);
			jButtonAktualizuj.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// In current-state mode the detail table and Pcoll are filled as well.
					// plnkaDetail ignores its arguments in this mode.
					if (!vypocet.vestec) {
						plnkaDetail(vypocet.AIFSMIN, vypocet.CWMIN);
						jTableDetail.setModel(modelDetail);
						collLabel(0,0);
					}	
					// Set before refresh so that the renderer colours this one pass even though
					// realTime is false.
					aktualizacia = true;					
					refresh(true);
				}
			});
		}
		return jButtonAktualizuj;
	}

	private JRadioButton getPrvaFarba() {
		if (prvaFarba == null) {
			prvaFarba = new JRadioButton();
			prvaFarba.setText(rb.getString("jet"));
			prvaFarba.setBounds(new Rectangle(15, 30, 60, 25));
			prvaFarba.setSelected(true);
			prvaFarba.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The value is stored in volbaFarby and saved under the Farba key.
					volbaFarby = 0;
					refresh(realTime);
				}
			});
		}
		return prvaFarba;
	}

	private JRadioButton getDruhaFarba() {
		if (druhaFarba == null) {
			druhaFarba = new JRadioButton();
			druhaFarba.setText(rb.getString("teplo"));
			druhaFarba.setBounds(new Rectangle(95, 30, 60, 25));
			druhaFarba.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					volbaFarby = 1;
					refresh(realTime);
				}
			});
		}
		return druhaFarba;
	}

	private JRadioButton getTretiaFarba() {
		if (tretiaFarba == null) {
			tretiaFarba = new JRadioButton();
			tretiaFarba.setText(rb.getString("sed"));
			tretiaFarba.setBounds(new Rectangle(175, 30, 60, 25));
			tretiaFarba.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					volbaFarby = 2;
					refresh(realTime);
				}
			});
		}
		return tretiaFarba;
	}

	private ButtonGroup getWinColl() {
		if (winColl == null) {
			winColl = new ButtonGroup();
		}
		// Grouping makes choosing one radio clear the others. The buttons must already exist, so
		// this runs after getJContentPane.
		winColl.add(pWinButt);
		winColl.add(pCollButt);
		return winColl;
	}

	private ButtonGroup getBudSuc() {
		if (budSuc == null) {
			budSuc = new ButtonGroup();
		}
		budSuc.add(sucButt);
		budSuc.add(budButt);
		return budSuc;
	}

	private ButtonGroup getEditDet() {
		if (editDet == null) {
			editDet = new ButtonGroup();
		}
		editDet.add(editButt);
		editDet.add(detButt);
		return editDet;
	}

	private ButtonGroup getFarby() {
		if (farby == null) {
			farby = new ButtonGroup();
		}
		farby.add(prvaFarba);
		farby.add(druhaFarba);
		farby.add(tretiaFarba);
		return farby;
	}

	private JScrollPane getJScrollPaneDetail() {
		if (jScrollPaneDetail == null) {
			// The detail table can have more rows than fit in 118 pixels, so scroll bars appear as
			// needed.
			jScrollPaneDetail = new JScrollPane();
			jScrollPaneDetail
			.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPaneDetail.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jScrollPaneDetail.setBounds(new Rectangle(0, 20, 325, 118));
			jScrollPaneDetail.setViewportView(getJTableDetail());
			jScrollPaneDetail
			.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		}
		return jScrollPaneDetail;
	}

	/**
	 * Výpočet hodnôt farebnej legendy
	 */
	public void vypocetLegendy() {
		// 26 entries: 0.01, then 0.04, 0.08 and so on up to 0.96 for columns 1 to 24, and 0.98 at
		// the end. With gamma 1 they map to colour indices 2, 10, 20 and so on up to 244, then
		// 249, so every index stays within 0 to 255.
		Legenda = new double[26];
		Legenda[0] = 0.01;
		Legenda[25] = 0.98;
		for (int i = 1; i < Legenda.length - 1; i++)
			Legenda[i] = i * 0.04;
	}

	public void plnkaLegenda() {
		// One row of blank strings under blank headers. The cells carry no text, only the
		// background that the legend renderer paints for each column.
		nazovLegenda = new String[Legenda.length];
		objectLegenda = new Object[1][Legenda.length];
		for (int i = 0; i < Legenda.length; i++) 
			objectLegenda[0][i] = " ";
		for (int i = 0; i < Legenda.length; i++) 
			nazovLegenda[i] = " ";

	}

	/**
	 * Naplnenie tabuľky detailu z počítadla staníc
	 */
	public void plnkaDetail(int AIFS, int CW) {
		// Sized to pWin.length rows, but only the first pocetPrvkov rows are filled; the rest stay
		// null and show empty. The columns come from pocitadlo rows 0, 1 and 3 and from pWin
		// formatted by nf.
		objectDetail = new Object[vypocet.pWin.length][4];
		for (int i = 0; i < vypocet.pocetPrvkov; i++) {
			objectDetail[i][0] = new Integer(
					vypocet.pocitadlo[0][i]);
			objectDetail[i][1] = new Integer(
					vypocet.pocitadlo[1][i]);
			objectDetail[i][2] = new Integer(
					vypocet.pocitadlo[3][i]);
			objectDetail[i][3] = nf.format(vypocet.pWin[i]);
		}
		// In vestec mode, row kdeSom is overwritten with the candidate cell: the absolute AIFS and
		// CW passed in, its counter value plus one, and its pWin. For example, a click on AIFS 2,
		// CW 7 shows 2, 7 and one more than the stored count.
		if (vypocet.vestec) {
			objectDetail[vypocet.kdeSom][0] = new Integer(AIFS);
			objectDetail[vypocet.kdeSom][1] = new Integer(CW);
			objectDetail[vypocet.kdeSom][2] = new Integer(
					vypocet.pocitadlo[3][vypocet.kdeSom] + 1);
			objectDetail[vypocet.kdeSom][3] = nf
					.format(vypocet.pWin[vypocet.kdeSom]);
		}
		// A new model each time, which the caller must install with jTableDetail.setModel.
		modelDetail = new DefaultTableModel(objectDetail, nazovDetail);
	}

	public void resetDetail() {
		// Zero rows keep the four headers while showing no data.
		objectDetail = new Object[0][4];
		modelDetail = new DefaultTableModel(objectDetail, nazovDetail);
	}

	private JTable getJTableDetail() {
		if (jTableDetail == null) {
			// modelDetail is still null on the first build, so JTable creates its own empty
			// default model until one is set.
			jTableDetail = new JTable(modelDetail);
			jTableDetail.setEnabled(false);
		}
		return jTableDetail;
	}

	private JButton getJButtonReset() {
		if (jButtonReset == null) {
			jButtonReset = new JButton();
			jButtonReset.setText("Reset");
			jButtonReset.setBounds(new Rectangle(2, 50, 100, 20));
			jButtonReset.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Clears the counter and the detail view, then redraws. The ranges and aCWMin
					// are left as they were.
					vypocet.vynulujPocitadlo();
					resetDetail();
					jTableDetail.setModel(modelDetail);
					jLabelHlavnaColl.setText("Pcoll = ");
					refresh(realTime);
				}
			});
		}
		return jButtonReset;
	}

	/**
	 * Obnovenie hlavnej tabuľky a legendy, pri mamRatat aj s novým výpočtom
	 */
	public void refresh(boolean mamRatat) {
		// With mamRatat set, the whole grid is recomputed first. Otherwise only presentation
		// changes such as gamma, colours or flags are redrawn.
		if (mamRatat) 
			vypocet.vypocet(0,vypocet.AIFS, 0, vypocet.CW);
		plnkaHlavna();
		// New models are needed because each one copies the arrays when built. setModel recreates
		// the columns and drops their widths, so the loop below restores rozmerX; the row header
		// follows through its property listener.
		jTableHlavna.setModel(new modelHlavna());
		jTableLegenda.setModel(new modelLegenda());
		for (int i = 0; i<vypocet.CW; i++)
			jTableHlavna.getColumnModel().getColumn(i).setPreferredWidth(rozmerX);
		jLabelHlavnaColl.repaint();
	}

	public void collLabel(int row, int col){
		// Detail view in vestec mode shows the clicked cell's collision probability, current-state
		// mode shows the overall pColl, and -1, -1 clears the label. Any other mix, such as vestec
		// with editing on and a real cell, leaves the text unchanged.
		if (vypocet.vestec && !editujeme && row >= 0 && col >=0)
			jLabelHlavnaColl.setText("PColl = " + nf.format(vypocet.pCBud[row][col]));
		else if (!vypocet.vestec && row >= 0 && col >=0)
			jLabelHlavnaColl.setText("Pcoll = " + nf.format(vypocet.pColl));
		else if (row == -1 && col == -1)
			jLabelHlavnaColl.setText(" ");
	}

	/**
	 * Colours each grid cell from the probability at its row and column, chosen by pwin, raised to
	 * gamma and scaled to an index from 0 to 255 into the selected colour table.
	 */
	class CustomTableCellRenderer extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			// The background starts black and the text white, which is what cells keep when
			// colouring is skipped.
			int R = 0, G = 0, B = 0, Ra = 255, Ga = 255, Ba = 255;
			int hodnota = 0;
			// The default renderer resets the table font on each call, so the bold toggles below
			// start from a plain font every time.
			JLabel cell = (JLabel) super.getTableCellRendererComponent(table,
					value, isSelected, hasFocus, row, column);
			// Counts and markers are centred both ways in the cell.
			cell.setHorizontalAlignment(SwingConstants.CENTER);
			cell.setVerticalAlignment(SwingConstants.CENTER);
			Font f = cell.getFont();
			// With real time off, cells draw black with white text until the update button sets
			// aktualizacia for one pass.
			if (realTime || aktualizacia){					
				// Cell values are compared by reference, not with equals. Markers are the same
				// string literals that plnkaHlavna stores, blanks are the literal " ", and the
				// empty mark is the symbolNicoho instance. Counts are new strings of digits, so a
				// count never matches any of them. Storing an equal but separate string would
				// lose the special colouring.
				if (value == "K" || value == "E" || value == "I" || value == "O") 
					cell.setFont(f.deriveFont(f.getStyle() ^ Font.BOLD));
				if (pwin){
					// For example, p = 0.5 gives 127 with gamma 1 and 63 with gamma 2. The index
					// stays within 0 to 255 while p lies between 0 and 1.
					hodnota = (int) (Math.pow(vypocet.pWBud[row][column], gamma) * 255);
				}else{
					hodnota = (int) (Math.pow(vypocet.pCBud[row][column], gamma) * 255);
				}
				if (volbaFarby == 0) {
					R = farebnaSchema.jet[hodnota][0];
					G = farebnaSchema.jet[hodnota][1];
					B = farebnaSchema.jet[hodnota][2];
					// Text turns black where the background is light enough: jet indices 70 to
					// 178, or 153 and above for the hot and grey tables. Blank vestec cells skip
					// this.
					if (value != " " && hodnota >= 70 && hodnota <= 178) 
						Ra = Ga = Ba = 0;
				} else if (volbaFarby == 1) {
					R = farebnaSchema.hot[hodnota][0];
					G = farebnaSchema.hot[hodnota][1];
					B = farebnaSchema.hot[hodnota][2];
					if (value != " " && hodnota >= 153) 
						Ra = Ga = Ba = 0;
				} else if (volbaFarby == 2) {

					R = hodnota;
					G = hodnota;
					B = hodnota;
					if (value != " " && hodnota >= 153) 
						Ra = Ga = Ba = 0;
				}
				// Outside vestec mode, the empty mark gets a white background with red text, and
				// markers get a white background with black bold text. Both override the
				// probability colour chosen above.
				if (value == symbolNicoho && !vypocet.vestec) {
					R = G = B = Ra = 255;
					Ga = Ba = 0;
					cell.setFont(f.deriveFont(f.getStyle() ^ Font.BOLD));
				} else if ((value == "K" || value == "E" || value == "I" || value == "O") 
						&& !vypocet.vestec){

					R = G = B = 255;
					Ra = Ga = Ba = 0;
					cell.setFont(f.deriveFont(f.getStyle() ^ Font.BOLD));
				}
			}
			// Colours are set on every call, because the renderer reuses one label for all cells.
			cell.setForeground(new Color(Ra, Ga, Ba));
			cell.setBackground(new Color(R, G, B));
			// aktualizacia is cleared once the bottom-right cell is drawn, which ends the one pass
			// started by the update button.
			if (aktualizacia && column == vypocet.CW - 1 && row == vypocet.AIFS -1)
				aktualizacia = false;
			return cell;
		}

	}

	/**
	 * Paints each legend column with the colour the grid would use for that column's Legenda
	 * value.
	 */
	class LegendaTableCellRenderer extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 2L;

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			int R = 0, G = 0, B = 0;
			Component cell = super.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);
			// Same gamma and 255 scaling as the grid, with the column's Legenda entry in place of
			// a cell probability.
			int hodnota = (int) (Math.pow(Legenda[column], gamma) * 255);
			if (volbaFarby == 0) {
				R = farebnaSchema.jet[hodnota][0];
				G = farebnaSchema.jet[hodnota][1];
				B = farebnaSchema.jet[hodnota][2];
			} else if (volbaFarby == 1) {
				R = farebnaSchema.hot[hodnota][0];
				G = farebnaSchema.hot[hodnota][1];
				B = farebnaSchema.hot[hodnota][2];
			} else if (volbaFarby == 2) {
				R = hodnota;
				G = hodnota;
				B = hodnota;
			}
			cell.setBackground(new Color(R, G, B));
			return cell;
		}

	}  

	/**
	 * Row header showing absolute AIFS numbers beside the grid. It shares the main table's model
	 * for its row count and row heights, and its selection model so that highlights line up.
	 */
	class RowNumberTable extends JTable implements ChangeListener, PropertyChangeListener {
		private static final long serialVersionUID = 1L;
		private JTable main;

		public RowNumberTable(JTable table) {
			main = table;
			// Listening for property changes matters because refresh installs a new model on the
			// main table each time.
			main.addPropertyChangeListener(this);
			setFocusable(false);
			// Keeps the single number column when a new model arrives; otherwise setModel would
			// copy all of the grid's CW columns.
			setAutoCreateColumnsFromModel(false);
			setModel(main.getModel());
			setSelectionModel(main.getSelectionModel());
			TableColumn column = new TableColumn();
			column.setHeaderValue(" ");
			addColumn(column);
			column.setCellRenderer(new RowNumberRenderer());

			// The width is 36 when AIFS exceeds 1000, 27 when CW exceeds 100, and 18 otherwise.
			if(vypocet.AIFS > 1000)
				rozmerY = 36;
			else if (vypocet.CW > 100)
				rozmerY = 27;
			else rozmerY = 18;
			getColumnModel().getColumn(0).setPreferredWidth(rozmerY);
			// Asks for just its own width, so the row header does not take space from the grid.
			setPreferredScrollableViewportSize(getPreferredSize());
		}

		/**
		 * Once it sits inside the row-header viewport, it watches that viewport so that scrolling
		 * there moves the main vertical scroll bar as well.
		 */
		public void addNotify() {
			super.addNotify();
			Component c = getParent();
			if (c instanceof JViewport) {
				JViewport viewport = (JViewport) c;
				viewport.addChangeListener(this);
			}
		}

		public int getRowCount() {
			return main.getRowCount();
		}

		public int getRowHeight(int row) {
			return main.getRowHeight(row);
		}

		public Object getValueAt(int row, int column) {

			// Ignores the model value and shows the absolute AIFS: row 0 with AIFSMIN 2 shows 2.
			return Integer.toString((row + vypocet.AIFSMIN));
		}

		public boolean isCellEditable(int row, int column) {
			return false;
		}

		/**
		 * The row-header viewport's parent is the JScrollPane, so the pane's vertical bar follows
		 * the header's view position.
		 */
		public void stateChanged(ChangeEvent e) {
			JViewport viewport = (JViewport) e.getSource();
			JScrollPane scrollPane = (JScrollPane) viewport.getParent();
			scrollPane.getVerticalScrollBar().setValue(
					viewport.getViewPosition().y);
		}

		/**
		 * Follows the main table's new selection or data model, so the rows stay matched after
		 * each refresh.
		 */
		public void propertyChange(PropertyChangeEvent e) {
			if ("selectionModel".equals(e.getPropertyName())) {
				setSelectionModel(main.getSelectionModel());
			}
			if ("model".equals(e.getPropertyName())) {
				setModel(main.getModel());
			}
		}

		class RowNumberRenderer extends DefaultTableCellRenderer {
			private static final long serialVersionUID = 1L;

			public RowNumberRenderer() {
				setHorizontalAlignment(SwingConstants.CENTER);
			}

			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {
				// Copies the header's colours and font so that the numbers look like header cells
				// rather than data.
				if (table != null) {
					JTableHeader header = table.getTableHeader();
					if (header != null) {
						setForeground(header.getForeground());
						setBackground(header.getBackground());
						setFont(header.getFont());
					}
				}

				setText((value == null) ? "" : value.toString());
				setBorder(UIManager.getBorder("TableHeader.cellBorder"));

				return this;
			}
		}

	}
	/**
	 * Lists folders and files whose extension, as Utils.getExtension reports it, equals prop;
	 * files without an extension are hidden.
	 */
	class PropFilter extends FileFilter{

		public boolean accept(File f) {
			if (f.isDirectory()) return true;
			String extension = Utils.getExtension(f);
			if (extension != null){
				if (extension.equals("prop")) return true;
				else return false;
			} 
			return false;
		}

		public String getDescription() {
			return rb.getString("suboryVlastnosti");
		}
	}
	/**
	 * Accepts every file so that any existing name can be picked. The save handler appends .prop
	 * when the chosen name lacks it.
	 */
	class SaveFilter extends FileFilter{

		public boolean accept(File f) {
			return true;
		}

		@Override
		public String getDescription() {
			return rb.getString("suboryVlastnosti");
		}
	}
}
