import javax.swing.JApplet;

public class EdcaGuiApplet extends JApplet {
	  private static final long serialVersionUID = 1L;
	  EdcaGuiFrame hlavneOkno = new EdcaGuiFrame();

	  /**
	   * Stands in for the browser: creates the applet on the event thread, calls init and start,
	   * and shows it in a window of the applet's size.
	   */
	  public static void main(String[] args) {
	    javax.swing.SwingUtilities.invokeLater(new Runnable() {
	      public void run() {
	        EdcaGuiApplet applet = new EdcaGuiApplet();
	        applet.init();
	        applet.start();
	        javax.swing.JFrame okno = new javax.swing.JFrame(applet.hlavneOkno.getTitle());
	        okno.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
	        okno.getContentPane().add(applet);
	        okno.getContentPane().setPreferredSize(applet.getSize());
	        okno.pack();
	        okno.setVisible(true);
	      }
	    });
	  }

	  public EdcaGuiApplet()
	  {
	    // Set before initialize() so that initialize() already sees it.
	    hlavneOkno.somApplet = true;
	    hlavneOkno.initialize();
	    hlavneOkno.getContentPane();
	  }

	  @Override
	  public void init()
	  {
	    setSize(900, 600);
	    // The applet shows the frame's own content pane.
	    setContentPane(hlavneOkno.getContentPane());
	  }
	}
