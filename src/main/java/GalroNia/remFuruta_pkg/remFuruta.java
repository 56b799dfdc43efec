package GalroNia.remFuruta_pkg;

import elbevan.EJSElbeVan;
import es.uned.dia.jcsombria.labview_connector.protocol.xmlrpc.XmlRpcProtocol;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.colos.ejs.model_elements.input_output.FileChooser;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class remFuruta extends Model { 

	static { 
		__translatorUtil = new TranslatorResourceUtil("GalroNia.remFuruta_pkg.remFuruta"); 
		__translatorUtil.addTranslation("es"); 

		__htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>(); 
	}

	public remFurutaSimulation _simulation = null;
	public remFurutaView _view = null;
	public remFuruta _model = this;

	private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap; 
	/** This method redefines addHtmlPageInfo() */ 
	public static void _addHtmlPageInfo(String key, String localeID, String title, String filename) { 
		Set<HtmlPageInfo> set = __htmlPagesMap.get(key); 
		if (set == null) {
			set = new HashSet<HtmlPageInfo>(); 
			__htmlPagesMap.put(key, set); 
		} 

		LocaleItem item = LocaleItem.getLocaleItem(localeID); 
		if (item==null) return; 

		set.add(new HtmlPageInfo(item, title, filename)); 
	} 
	/** This method redefines getHtmlPageClassInfo() */ 
	public static HtmlPageInfo _getHtmlPageClassInfo(String key, LocaleItem item) { 
		Set<HtmlPageInfo> set = __htmlPagesMap.get(key); 
		if (set==null) return null; 

		HtmlPageInfo default_info = null; 
		for (HtmlPageInfo info: set) { 
			if (info.getLocaleItem().isDefaultItem()) default_info = info; 
			if (info.getLocaleItem().equals(item)) return info; 
		} 

		return default_info; 
	} 
	/** This method redefines getHtmlPageInfo() */ 
	public HtmlPageInfo _getHtmlPageInfo(String key, LocaleItem item) { 
		return _getHtmlPageClassInfo(key, item); 
	} 

    /** 
     * Returns the location of the .ejs file
     */
	public static String _getEjsModel() { 
		return "/GalroNia/remFuruta.ejs"; 
	} 

    /** 
     * Returns the current directory used by Ejs
     */
	public static String _getModelDirectory() { 
		return "GalroNia/";
	} 

    /** 
     * Returns the dimension of the Ejs applet if it does not have a preferred size.
     */
	public static Dimension _getEjsAppletDimension() { 
		return new Dimension(777, 617); 
	} 

	/** 
	*  Returns the set of ejs resources 
	*/ 
	public static Set<String> _getEjsResources() {
		Set<String> _ejsResources = new HashSet<String>();
		_ejsResources.add("/GalroNia/Images/PlottingPanel.gif");
		_ejsResources.add("/GalroNia/Images/flag_es.png");
		_ejsResources.add("/GalroNia/Images/flag_en.png");
		_ejsResources.add("/GalroNia/Images/saveSmall.gif");
		return _ejsResources; 
	}

	public static boolean _common_initialization (String[] args) {
		String lookAndFeelClassName = null;
		boolean decorateWindows = true;

		if (args!=null) { 
			for (int j = 0; j < args.length; j++) {
				if (args[j].equals("-_lookAndFeel")) { 
					j++;
					lookAndFeelClassName = args[j]; 
				} 
				else if (args[j].equals("-_decorateWindows")) { 
					decorateWindows = true;
				} 
				else if (args[j].equals("-_doNotDecorateWindows")) { 
					decorateWindows = false;
				} 
			} 
		} 

		if (lookAndFeelClassName!=null) OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeelClassName); 

		ResourceLoader.addSearchPath("GalroNia/"); 

		boolean success = false; 
		boolean isInJavaWebStart = false; 

		try {
			if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true); 
		} catch (Exception exc) {}

		// Is it called from OSP? If so then use directly the path to the library
		try {
			if (System.getProperty("osp_ejs")!=null) {
				isInJavaWebStart = true;
				String ejsLocation = "D:/EjsS/Ejs/distribution/bin/config/";
				Simulation.setPathToLibrary(ejsLocation);
				success = true;  
			} 
		} 
		catch (Exception exc) { success = false; }

		try {  
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); 
		} catch (Exception exc) { }

		if (!success) {
		 	String ejsLocation = "D:/EjsS/Ejs/distribution/bin/config/"; 
			Simulation.setPathToLibrary(ejsLocation);
			success = true;  
		}

		_addHtmlPageInfo("Introducci\u00f3n", "_default_", "Introducci\u00f3n", "./remFuruta_Intro_1.html"); 

		return success; 
	} 

    /** 
     * The startup method.
     */
	public static void main (String[] args) {
		if (!_common_initialization(args)) { 
			if (!OSPRuntime.isLauncherMode()) System.exit(-1);
			return; 
		} 		

		new remFuruta(args); 
	} 
    /**
     * Gets the model as a JComponent
     */
	public static JComponent getModelPane (String[] args, JFrame frame) {
		if (!_common_initialization(args)) { 
			return null; 
		} 		
		remFuruta model = new remFuruta("MainFrame", frame, null, null, args, true); 
		View view = model._getView(); 
		return (JComponent) view.getComponent("MainFrame"); 
	} 

	/** 
	* Public constructor to be called when instantiating a JApplet
	*/ 
	public remFuruta() { this(null, null, null, null, null, false); } 
	/** 
	* public constructor called from the Applet HTML 
	*/ 
	public remFuruta(String[] _startArguments_) { this(null, null, null, null, _startArguments_, true); } 
	/** 
	*  Generic constructor 
	*/ 
	public remFuruta(String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _startArguments, boolean _isStandAlone) {
		ControlWindow.setKeepHidden(true);
		__theArguments = _startArguments; 
		__theApplet = _applet; 

		NumberFormat numberFormat = NumberFormat.getInstance();
		if (numberFormat instanceof DecimalFormat) {
			((DecimalFormat)numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		_simulation = new remFurutaSimulation(this, _name, _frame, _codebase, _isStandAlone); 
		_simulation.processArguments(_startArguments); 

		ControlWindow.setKeepHidden(false);
	} 

	/**
	* Returns the ejs file that created this object
	*/ 
	public String _getClassEjsModel() { return _getEjsModel(); } 
	/**
	* Returns the set of ejs resources
	*/
	public Set<String> _getClassEjsResources() { return _getEjsResources(); }
	/**
	* Returns the current directory used by Ejs
	*/
	public String _getClassModelDirectory() { return _getModelDirectory(); }
	/**
	* Returns the view of this object
	*/ 
	public View _getView() { return _view; } 
	/**
	* Returns the simulation that created this object
	*/ 
	public Simulation _getSimulation() { return _simulation; } 

	/* Hook for initializing the solvers after the initialization */ 
	public void _initializeSolvers() { } 

	/** 
	* Returns the preferred number of visualizations per simulation unit of time. To be overriden as needed
	* @return the preferred number of visualizations
	*/
	public int _getPreferredStepsPerDisplay() { return 1; } 

	/** 
	* Resets the model to its default state as defined in the Ejs interface
	*/ 
	public void _resetModel() { 
		_isEnabled_initialization1 = true;
		_isEnabled_initialization2 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
			alpha = 0.0 ;  // radianes  
			beta = 0.0 ;  
			dalpha = 0.0 ;  
			dbeta = 0.0 ;  
			uHist= new ArrayList<Double>();  
			alphaHist= new ArrayList<Double>();  
			betaHist= new ArrayList<Double>();  
			DalphaHist= new ArrayList<Double>();  
			DbetaHist= new ArrayList<Double>();  
			betaRefHist= new ArrayList<Double>();  
			tHist= new ArrayList<Double>();  
			t_real = 0.0  ; 
			t = 0.0 ;  // tiempo de ejecuci\u00f3n por el cliente  
			T_jil = 0.1 ;  // periodo de muestreo  
			nextReal = 0.0 ;  
			PeriodController = 0.01 ;  
			DefaultController = true ;  
			verGrafico3D = true ;  
			status = "Desconectado " ;  
			ColourStatus = Color.RED ;  
			PuntosMAX = 500 ;  
			Lcubo = 102.0;  
			HbaseCircular = 10.0 ;  
			DbaseCircular = 22.0 ;  
			Dmotor = 27.0 ;  
			Lmotor = 33.0 ;  
			Lservo = 13.0 ;  
			Heje = 22.0 ;  
			LpivoteMotor = 15.0 ;  
			Leje = 112.0 ;  
			Deje = 6.0 ;  
			LpivoteEje = 22.0 ;  
			Lbarra = 130.0 ;  
			Dbarra = 10.0 ;  
			LpivoteBarra = 8.0 ;  
			LpivoteEjeBarra = 6.0 ;  
			LposteriorMotor = 5.0 ;  
			AcimutCamara = 0.0;  
			AltitudCamara = 0.0 ;  
			editCode = false ;  
			colorControllerText = Color.RED ;  
			StudentCode = "" ;  
			u = 0.0;  
			betaRef = 0 ;  
			betaRefSim = 0 ;  
			fileChooser = new FileChooser(this, "XML files", "xml");  
			sarlab = new EJSElbeVan(System.getProperty("sarlab.host", "203.0.113.10"), System.getProperty("sarlab.port", "443"), "Pendulo Invertido");  
			// Conexi\u00f3n con LabVIEW usando el protocolo xmlrpc  
			try {  
				xmlRpcLabview = new XmlRpcProtocol("http://localhost:2055") {  
					@Override
					public void setValues() {  
						if (isConnected() && isRunning()) {  
							setValuesLater();  
							syncVI();  
						}  
					}  
					@Override
					public void setValuesLater() {  
					}  
					@Override
					public void getValues() {  
						if (isConnected() && isRunning()) {  
							getValuesLater();  
							syncVI();  
						}  
					}  
					@Override
					public void getValuesLater() {  
					}  
					@Override
					public boolean step() {  
						boolean status = false;  
						if (isConnected() && isRunning()) {  
							status = true;  
							setValuesLater();  
							getValues();  
						}  
						return status;  
					}  
					@Override
					public boolean openVI() {  
						return openVI("LV/pendulo.vi");  
					}  
				};  
			} catch (Exception e) {  
				e.printStackTrace();  
			}  

	} 

	/** 
	* Resets the automatic evaluation flags in the variable list
	*/
	public void _automaticResetSolvers() { 
	} 
	/**
	* Resets the solvers after the user has modified the model
	*/	
	public void _resetSolvers() { 
	} 
	/** 
	* Runs the enabled initialization pages and then the solvers hook
	*/ 
	public void _initializeModel() { 
		__shouldBreak = false;
		if (_isEnabled_initialization1) _initialization1();
		if (__shouldBreak) return;
		if (_isEnabled_initialization2) _initialization2();
		if (__shouldBreak) return;
         _initializeSolvers(); // hook for initializing the solvers

	} 

	/**
	* Advances the model one step by running the enabled evolution pages
	*/
	public void _stepModel() { 
		__shouldBreak = false;
		if (_isEnabled_evolution1) _evolution1();
		if (__shouldBreak) return;

	} 
	/**
	* Runs the enabled constraint pages
	*/
	public void _updateModel() { 
		__shouldBreak = false;
		if (_isEnabled_constraints1) _constraints1();
		if (__shouldBreak) return;

	} 

	/** 
	* Marks the simulation as ended and frees memory
	*/ 
	public void _freeMemory() { 
		getSimulation().setEnded();
		System.gc();
	} 

	public double alpha = 0.0  ;  // radianes  
	public double beta = 0.0  ;  
	public double dalpha = 0.0  ;  
	public double dbeta = 0.0  ;  
	public String filecontent = ""  ;  
	public ArrayList<Double> uHist= new ArrayList<Double>();  
	public ArrayList<Double> alphaHist= new ArrayList<Double>();  
	public ArrayList<Double> betaHist= new ArrayList<Double>();  
	public ArrayList<Double> DalphaHist= new ArrayList<Double>();  
	public ArrayList<Double> DbetaHist= new ArrayList<Double>();  
	public ArrayList<Double> betaRefHist= new ArrayList<Double>();  
	public ArrayList<Double> tHist= new ArrayList<Double>();  
	public double t_real = 0.0  ; 
	public double t = 0.0 ;  // tiempo de ejecuci\u00f3n por el cliente  
	public double T_jil = 0.1 ;  // periodo de muestreo  
	public double nextReal = 0.0  ;   
	public double PeriodController = 0.01 ;  
	public boolean DefaultController = true ;  
	public boolean verGrafico3D = true ;  
	public boolean verCamara ;  // indica si el usuario tiene permiso para visualizar la c\u00e1mara  
	public String status = "Desconectado " ;  
	public Object ColourStatus = Color.RED ;  
	public int PuntosMAX = 500 ;  
	public double Lcubo = 102.0  ;  // Parte fija de la barra 
	public double HbaseCircular = 10.0 ;  // Parte fija de la barra 
	public double DbaseCircular = 22.0 ;  // Parte fija de la barra 
	public double Dmotor = 27.0 ;  // Parte fija de la barra 
	public double Lmotor = 33.0 ;  // Parte fija de la barra 
	public double Lservo = 13.0 ;  // Parte fija de la barra 
	public double Heje = 22.0 ;  // Parte fija de la barra 
	public double LpivoteMotor = 15.0 ;  // Parte fija de la barra  
	public double Leje = 112.0 ;  // Eje girante  
	public double Deje = 6.0 ;  // Eje girante 
	public double LpivoteEje = 22.0 ;  // Pivote eje girante  
	public double Lbarra = 130.0 ;  // Barra pendular 
	public double Dbarra = 10.0 ;  // Barra pendular 
	public double LpivoteBarra = 8.0 ;  // Pivote barra pendular 
	public double LpivoteEjeBarra = 6.0 ;  // Pivote barra, eje girante 
	public double LposteriorMotor = 5.0 ;  
	public double AcimutCamara = 0.0; 
	public double AltitudCamara = 0.0 ;  
	public boolean editCode = false ;  
	public Object colorControllerText = Color.RED ;  
	public String StudentCode = ""  ;  
	public double u = 0.0  ;  // Voltaje del motor 
	public double betaRef = 0 ;  // Referencia en \u00e1ngulo 
	public double betaRefSim = 0 ;   // Referencia en \u00e1ngulo 
	public org.colos.ejs.model_elements.input_output.FileChooser fileChooser ;  
	public elbevan.EJSElbeVan sarlab ;  
	public es.uned.dia.jcsombria.labview_connector.protocol.xmlrpc.XmlRpcProtocol xmlRpcLabview ;  

	public void _setPageEnabled(String page, boolean enable) {
		boolean found = false;
		if ("CondicionesIniciales".equals(page)) { found = true; _isEnabled_initialization1 = enable; }
		if ("setLookAndFeel".equals(page)) { found = true; _isEnabled_initialization2 = enable; }
		if ("PlantaReal".equals(page)) { found = true; _isEnabled_evolution1 = enable; }
		if ("Restricciones".equals(page)) { found = true; _isEnabled_constraints1 = enable; }
		if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+page);
	} 

	private boolean _isEnabled_initialization1 = true; 
	private boolean _isEnabled_initialization2 = true; 
	private boolean _isEnabled_evolution1 = true; 
	private boolean _isEnabled_constraints1 = true; 

	/** 
	* Initialization method generated from stateCONDICIONES INICIALES
	*/
	public void _initialization1() { 
			DefaultController = true ;  
			_view.areaTexto.setEditable(false);  
			_view.areaTexto.setText("");  
			editCode = false ;  
			alpha = 0.0;  
			beta = 0.0;  
			betaRef = 0;  
			filecontent = "" ;  
			AcimutCamara = 0.85;  
			AltitudCamara = 0.5 ;  
			sarlab.connect();  
			verCamara = true;  
			verGrafico3D = false ;  
			t_real = System.currentTimeMillis() / 1000.0  ;  
			nextReal = t_real ;  

	} 

	/** 
	* Initialization method generated from statesetLookAndFeel
	*/
	public void _initialization2() { 
			  
			// Comprueba si se est\u00e1 ejecutando sobre Windows y, si es as\u00ed, cambia su aspecto a Nimbus  
			if(System.getProperty("os.name").startsWith("Windows")) {  
			try {  
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel");  
				} catch (final Exception e) {  
				  }  
			    try {  
				UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");  
				} catch (final Exception e) {  
				  }  
			    SwingUtilities.updateComponentTreeUI(_view.getContainer("MainFrame"));  
			}  

	} 

	/** 
	* Evolution method generated from stateenvio y decodificaci\u00f3n
	*/
	public void _evolution1() { 
			// Evoluci\u00f3n en tiempo real una vez lanzada la ejecuci\u00f3n  
			t_real = System.currentTimeMillis() / 1000.0  ;  
			if (t_real >= nextReal) {  
				nextReal = t_real + T_jil ;  
				if(xmlRpcLabview.isRunning() ){  
					// Indicaciones de las variables que queremos que se env\u00eden a LabVIEW  
					xmlRpcLabview.setVariableLater("Custom/Default", DefaultController);  
					xmlRpcLabview.setVariableLater("betaRef", betaRefSim);  
					xmlRpcLabview.setVariableLater("Period", (int) (PeriodController*1000.0));  
					xmlRpcLabview.setVariableLater("StudentCode", StudentCode);  
					// Indicaciones de las variables que queremos recibir de LabVIEW  
					xmlRpcLabview.getVariableLater("u");  
					xmlRpcLabview.getVariableLater("alpha");  
					xmlRpcLabview.getVariableLater("beta"); 
					xmlRpcLabview.getVariableLater("dalpha");
					xmlRpcLabview.getVariableLater("dbeta");  
					xmlRpcLabview.getVariableLater("t");   
					xmlRpcLabview.getVariableLater("betaRef");   
					// Realiza la conexi\u00f3n con LabVIEW  
					if (xmlRpcLabview.syncVI()) {  
						// Definici\u00f3n del estado  
						status = _getStringProperty("StatusON");  
						ColourStatus = Color.GREEN ;  
						// Recuperaci\u00f3n de las variables que nos ha mandado LabVIEW  
						u = (Double)xmlRpcLabview.getVariableResult("u"); 
						alpha = (Double)xmlRpcLabview.getVariableResult("alpha");  
						beta = (Double)xmlRpcLabview.getVariableResult("beta"); 
						dalpha = (Double)xmlRpcLabview.getVariableResult("dalpha");  
						dbeta = (Double)xmlRpcLabview.getVariableResult("dbeta");   
						t = (Double)xmlRpcLabview.getVariableResult("t");  
						betaRef = betaRefSim;  
					} else {  
						status = _getStringProperty("StatusOFF");  
						ColourStatus = Color.RED ;  
						  
					}  
				} else {  
					status = _getStringProperty("StatusOFF");  
					ColourStatus = Color.RED ;  
					  
				}  
			}  

	} 

	/** 
	* Evolution method generated from stateRestriciones
	*/
	public void _constraints1() { 
			alpha = Math.atan2(Math.sin(alpha), Math.cos(alpha)) ;  
			beta = Math.atan2(Math.sin(beta), Math.cos(beta));  
			if (!tHist.isEmpty() && tHist.get(tHist.size() - 1) == t) return; // no new sample since the last one  
			uHist.add(new Double(u));  
			alphaHist.add(new Double(alpha)) ;  
			betaHist.add(new Double(beta));  
			DalphaHist.add(new Double(dalpha));  
			DbetaHist.add(new Double(dbeta));  
			betaRefHist.add(new Double(betaRef));  
			tHist.add(new Double(t));  

		
	}

	public void _method_for_saveData_action() { 
		  
		SaveData();  

	} 

	public void _method_for_saveImages_action() { 
		  
		SaveImages();  

	} 

	public void _method_for_english_action() { 
		_view.setLocale("en");  

	} 

	public void _method_for_spanish_action() { 
		_view.setLocale("es");  

	} 

	public double _method_for_Panel3D_minimumX() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = -Lcubo;  

		return _return_value; 
	} 

	public double _method_for_Panel3D_minimumY() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = -Lcubo;  

		return _return_value; 
	} 

	public double _method_for_Panel3D_minimumZ() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = -Lcubo;  

		return _return_value; 
	} 

	public double _method_for_Panel3D_maximumZ() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = 1.1*(Lcubo + Lbarra)/2.0;  

		return _return_value; 
	} 

	public double _method_for_Panel3D_cameraDistanceToScreen() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = 5*Lcubo;  

		return _return_value; 
	} 

	public double _method_for_plano3D_z() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = -Lcubo/2.0;  

		return _return_value; 
	} 

	public double _method_for_plano3D_sizeX() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = 3*Lcubo; 

		return _return_value; 
	} 

	public double _method_for_plano3D_sizeY() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = 3*Lcubo; 

		return _return_value; 
	} 

	public double _method_for_GrupoMotor_z() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value =  Lcubo/2.0; 

		return _return_value; 
	} 

	public double _method_for_cono3D_y() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = -Lmotor/2.0 - LpivoteMotor + LposteriorMotor/2.0;  

		return _return_value; 
	} 

	public double _method_for_Motor_y() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value =  Lmotor/2.0 - LpivoteMotor; 

		return _return_value; 
	} 

	public double _method_for_Servo_y() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value =  Lmotor - LpivoteMotor + Lservo/2.0; 

		return _return_value; 
	} 

	public double _method_for_BaseCircular_z() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value =  HbaseCircular / 2.0; 

		return _return_value; 
	} 

	public double _method_for_Barra_y() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value =  Lbarra / 2.0  - LpivoteBarra; 

		return _return_value; 
	} 

	public double _method_for_Barra_z() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value =  Leje - LpivoteEje - LpivoteEjeBarra ; 

		return _return_value; 
	} 

	public double _method_for_Eje_z() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value =  Leje / 2.0  - LpivoteEje; 

		return _return_value; 
	} 

	public double _method_for_rotacionY3D_angle() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value =   alpha + Math.PI; 

		return _return_value; 
	} 

	public double _method_for_AlphaSlider_minimum() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = Math.PI; 

		return _return_value; 
	} 

	public double _method_for_AlphaSlider_maximum() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = -Math.PI; 

		return _return_value; 
	} 

	public double _method_for_BetaSlider_minimum() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = -Math.PI; 

		return _return_value; 
	} 

	public double _method_for_BetaSlider_maximum() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = Math.PI; 

		return _return_value; 
	} 

	public double _method_for_ConsignaSlider_minimum() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = -Math.PI/2; 

		return _return_value; 
	} 

	public double _method_for_ConsignaSlider_maximum() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables   
	_return_value = Math.PI/2; 

		return _return_value; 
	} 

	public void _method_for_playPauseButton_actionOn() { 
		  
		Play() ; 

	} 

	public void _method_for_playPauseButton_actionOff() { 
		  
		Pause(); 

	} 

	public void _method_for_resetButton_action() { 
		  
		SoftReset(); 

	} 

	public double _method_for_Alpha_minimumY() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables  
	_return_value = -Math.PI; 

		return _return_value; 
	} 

	public double _method_for_Alpha_maximumY() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables  
	_return_value = Math.PI; 

		return _return_value; 
	} 

	public double _method_for_Beta_minimumY() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables  
	_return_value = - Math.PI ; 

		return _return_value; 
	} 

	public double _method_for_Beta_maximumY() { 
		// Variable declaration 
	    	double _return_value =  Lcubo;  

	// finished declaring variables  
	_return_value = Math.PI; 

		return _return_value; 
	} 

	public boolean _method_for_edit_enabled() { 
		// Variable declaration 
	    	boolean _return_value =  false;  

	// finished declaring variables  

		return (_return_value = !(editCode)); 
	} 

	public void _method_for_edit_action() { 
		  
		editCode = true ;  
		_view.areaTexto.setEditable(true);  
		colorControllerText = Color.BLACK ;  

	} 

	public void _method_for_save_action() { 
		  
		SaveCode(); 

	} 

	public void _method_for_load_action() { 
		  
		LoadCode(); 

	} 

	public void _method_for_apply_action() { 
		  
		Apply(); 

	} 

	public void Play() { 
		  
		xmlRpcLabview.stopVI();  
		xmlRpcLabview.closeVI();  
		xmlRpcLabview.disconnect();  
		
		//Conectamos al labview usando el protocolo xmlrpc  
		xmlRpcLabview.connect();  
		xmlRpcLabview.openVI("LV/pendulo.vi") ;  
		
		xmlRpcLabview.runVI() ;  
		t = 0;  
		status = _getStringProperty("StatusON");  
		ColourStatus = Color.GREEN ;  
		
		_view.resetTraces();  
		_play() ;  

	}  

	public void Pause() { 
		  
		_pause() ;  
		
		xmlRpcLabview.stopVI();  
		xmlRpcLabview.closeVI();  
		xmlRpcLabview.disconnect();  
		
		status = _getStringProperty("StatusOFF");  
		ColourStatus = Color.RED ;  

	} 

	public void SoftReset() { 
		  
		_pause();
        if (!_view.areaTexto.getText().equals("")){  
        	SaveCode(); //guardamos el programa vigente del alumno   
        }
        Pause();
        _reset();  

	} 

	public void Apply() { 
		  
		StudentCode = _view.areaTexto.getText() ;  
		_view.areaTexto.setEditable(false);  
		editCode = false ;  
		colorControllerText = Color.GREEN ;  
		if(xmlRpcLabview.isConnected()) {  
			xmlRpcLabview.setVariableLater("StudentCode", StudentCode);  
			xmlRpcLabview.syncVI();  
		}  

	} 

	public void LoadCode() { 
		  
		_pause() ;  
		StudentCode = null;  
		
		if (!_isMoodleConnected()){  
			String selectedFilename = fileChooser.chooseFilename(_view.MainFrame,false);  
			
			if (selectedFilename!=null)  
			{  
				String filecontent = _readText(selectedFilename);  
				StudentCode = filecontent;  
				//Pasa el ejercicio al panel de control  
			}         
			}else{  
			  String filecontent = _readText("");  
			  StudentCode = filecontent;  
			//Pasa el ejercicio al panel de control  
		}  
		if(StudentCode != null){  
			_view.areaTexto.setText(StudentCode)  ;  
		}  
		else  
		{  
			StudentCode = "" ;  
		}  
		Apply() ;  

	} 

	public void SaveCode() { 
		  
		String controller = _view.areaTexto.getText() ;  
		if (!_isMoodleConnected()){  
			//Open the FileChooser dialog to select the filename  
			String selectedFilename = fileChooser.chooseFilename(_view.MainFrame, true);  
			
			if (selectedFilename!=null)  
			{  
			   _saveText(selectedFilename,controller);  
			}  
		}else{  
			_saveText("controllerFuruta",controller);  
		}  
		Apply() ;  

	} 

	public void SaveImages()  // funcion para guardar los datos obtenidos en la grafica
	{ 
		if (!_isMoodleConnected()){  
			//Open the FileChooser dialog to select the filename  
			String selectedFilename = fileChooser.chooseFilename(_view.MainFrame, true);  
			
			if (selectedFilename!=null)  
			{  
				_saveImage(selectedFilename ,"graphsPanel"); 
			}  
		}else{  
			// por este lado envia datos desde el motor para guardar en la carpeta docente
				_saveImage("FuturaGraphs","graphsPanel");  
		}  
	}

	public void SaveData() { // funcion para guardar los datos obtenidos en formato .m
		filecontent = createTextFile() ;
		if (!_isMoodleConnected()){  
			//Open the FileChooser dialog to select the filename  
			String selectedFilename = fileChooser.chooseFilename(_view.MainFrame, true);  
			if (selectedFilename!=null)	{  
				_saveText(selectedFilename,filecontent);  
			}
		}else{  
			_saveText("dataFuruta.m",filecontent);  
		}  
	}
		

	public String createTextFile(){ //funcion para guardar las variables que vamos a imprimir  
	StringBuffer buffer = new StringBuffer();  

	buffer.append("%this script creates an object experiment with the variables of the simulation/laboratory \n");
	buffer.append("experiment=[]; \n");
	buffer.append("experiment.u="+uHist.toString()+"; \n");  
	buffer.append("experiment.alpha="+alphaHist.toString() +"; \n");
	buffer.append("experiment.beta="+betaHist.toString()+"; \n");  
	buffer.append("experiment.Dalpha="+DalphaHist.toString()+"; \n");
	buffer.append("experiment.Dbeta="+DbetaHist.toString()+"; \n");  
	buffer.append("experiment.betaRef="+betaRefHist.toString()+"; \n");
	buffer.append("experiment.t="+tHist.toString()+"; \n");

	return buffer.toString();  

	}
}
