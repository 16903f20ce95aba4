package fme;

import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Default internal frame of the application
 */
class DefaultFrame extends JInternalFrame {
	private static final long serialVersionUID = 1L;
	protected CHPrint print_handler=null;
	protected JLabel jLabel_PAG=null;
	/**
	 * Empty by default. Subclasses override it to take their own window parameters; a frame that
	 * does not override it ignores the map.
	 */
	public void set_params(HashMap params){
		// garantir a implementacao deste metodo
		// que e usado para definir parametros especificos a cada janela
	}
	/**
	 * Y just below the panel plus a 10-pixel gap, or the panel's own Y when it is hidden. Example:
	 * y 20, height 100 gives 130.
	 */
	public static int next_top(JPanel jp){
		return jp.getY()+(jp.isVisible()?jp.getHeight()+10:0);
	}

}
