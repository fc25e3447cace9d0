import javax.swing.JApplet;

public class EdcaGuiApplet extends javax.swing.JApplet {
	  private static final long serialVersionUID = 1L;
	  EdcaGuiFrame pokec = new EdcaGuiFrame();

	  public static void main(String[] args) {}

	  public EdcaGuiApplet()
	  {
	    // Set before initialize() so that initialize() already sees it.
	    pokec.somApplet = true;
	    pokec.initialize();
	    pokec.getContentPane();
	  }

	  @Override
	  public void init()
	  {
	    setSize(900, 600);
	    // The applet shows the frame's own content pane.
	    setContentPane(pokec.getContentPane());
	  }
	}
