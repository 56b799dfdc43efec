/*
 * Builds the simulation that joins the remFuruta model to its generated remFurutaView. The
 * constructor links model, simulation and view to each other, lets an applet capture the main
 * window, resets the model, sets frame rate and autoplay, adds the description page and applies a
 * locale. setViewLocale, the library's locale hook, pushes translated titles, texts, sizes, images
 * and number formats onto named view elements. initMoodle extends the base setup by opening a
 * MoodleConnection only when the hosting applet supplies every required parameter. setViewLocale
 * depends on mMainView, so the constructor must have built the view first.
 */
package GalroNia.remFuruta_pkg;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.LauncherApplet;

/**
 * A class to represent the simulation
 */
class remFurutaSimulation extends org.colos.ejs.library.Simulation {
	/**
	 * Typed reference to the same view the model keeps in _view. It lets setViewLocale call
	 * getConfigurableElement without a cast, and it is set once, in the constructor.
	 */
	private remFurutaView mMainView; // the view

	/**
	 * Order matters here: the model gets its simulation and view before the applet captures the
	 * window and before reset() runs. _isApplet only decides whether setAutoplay or reset comes
	 * first; both branches end with autoplay off.
	 */
	public remFurutaSimulation(remFuruta _model, String _name, Frame _frame, URL _codebase, boolean _isApplet) {
		videoUtil = new org.colos.ejs.library.utils.VideoUtil();

		// Under-EJS mode is on only when the osp_ejs system property is exactly the string true.
		// Any exception from reading the property, such as a SecurityException under a security
		// manager, leaves the mode off.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);		
		// Back-reference from the model, paired with setModel above so each side can reach the
		// other.
		_model._simulation = this;

		// One view instance, held both by the model field and by mMainView, then registered with
		// the simulation.
		_model._view = mMainView = new remFurutaView(this, _name, _frame); // instantiates an EJS-generated view ...
		setView(_model._view);     										   // ... and adds it to the simulation

		// Only in applet mode is the applet told which model owns MainFrame. That is the same name
		// getMainWindow and getWindowsList report.
		if (_model._isApplet()) { // Warn the model of its top-level object (actually a Frame or an Applet)
			_model._getApplet().captureWindow(_model, "MainFrame"); 
		}

		// At one frame per second, each displayed frame advances the model by the steps the model
		// prefers per display.
		setFPS(1);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		if (_isApplet) {
			setAutoplay(false); // useful if it is an applet that the user should start manually
			reset(); // useful if the Reset Action creates objects used within _initialize()
		} else { 		// Seems like it is too early in the Ejs sequence to reset if not
			reset(); 
			setAutoplay(false);
		}
		
		//add pages here
		addDescriptionPage("Introducci\u00f3n", 682, 324,false);
		// Rebuilds the description panel so the page added just above appears in it.
		recreateDescriptionPanel();

		
		// An applet locale parameter, when present, overrides the simulation's current locale
		// item. Without an applet or without the parameter, the current item is passed back to
		// setLocaleItem.
		if (_model._getApplet()!=null && _model._getApplet().getParameter("locale") != null) {
			this.setLocaleItem(org.colos.ejs.library.utils.LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
		}
		else {
			this.setLocaleItem(getLocaleItem(), false);
		}
	}
	
	/**
	 * Gets the Window List
	 */
	public java.util.List<String> getWindowsList() {
		// A new list on each call, holding only MainFrame, the same name returned by
		// getMainWindow.
		java.util.List<String> theList = new java.util.ArrayList<String>();
		theList.add("MainFrame"); // The default elements, plus the names of the child windows
		return theList;
	}
	public String getMainWindow() { return "MainFrame"; }
	
	/**
	 * Each element is looked up by its name in remFurutaView. translateString receives a key of
	 * the form View.<element>.<property> plus a default value. Lookups with no setProperty after
	 * them change nothing. Most defaults carry their own inner double quotes.
	 */
	protected void setViewLocale() { // Look for any non-empty  translateString(...) method in the generated code!
		// The size is given as width,height, here 777 by 594.
		mMainView.getConfigurableElement("MainFrame")
			.setProperty("title", translateString("View.MainFrame.title","\"Frame\""))
			.setProperty("size", translateString("View.MainFrame.size","\"777,594\""))
			;
		mMainView.getConfigurableElement("barraMenu")
			;
		mMainView.getConfigurableElement("saveFiles")
			.setProperty("text", translateString("View.saveFiles.text","\"Save Files\""))
			;
		mMainView.getConfigurableElement("saveData")
			.setProperty("text", translateString("View.saveData.text","\"Save Data\""))
			.setProperty("image", translateString("View.saveData.image","\"./Images/saveSmall.gif\""))
			;
		mMainView.getConfigurableElement("saveImages")
			.setProperty("text", translateString("View.saveImages.text","\"Save Graphs\""))
			.setProperty("image", translateString("View.saveImages.image","\"./Images/PlottingPanel.gif\""))
			;
		mMainView.getConfigurableElement("language")
			.setProperty("text", translateString("View.language.text","\"Language\""))
			;
		mMainView.getConfigurableElement("english")
			.setProperty("text", translateString("View.english.text","\"english\""))
			.setProperty("image", translateString("View.english.image","\"./Images/flag_en.png\""))
			;
		mMainView.getConfigurableElement("spanish")
			.setProperty("text", translateString("View.spanish.text","\"spanish\""))
			.setProperty("image", translateString("View.spanish.image","\"./Images/flag_es.png\""))
			;
		mMainView.getConfigurableElement("Top")
			;
		// The pendulo and panel elements both default to 400 by 300.
		mMainView.getConfigurableElement("pendulo")
			.setProperty("size", translateString("View.pendulo.size","\"400,300\""))
			;
		mMainView.getConfigurableElement("panel")
			.setProperty("size", translateString("View.panel.size","\"400,300\""))
			;
		mMainView.getConfigurableElement("Panel3D")
			;
		mMainView.getConfigurableElement("CuboBase")
			;
		mMainView.getConfigurableElement("plano3D")
			;
		mMainView.getConfigurableElement("GrupoMotor")
			;
		mMainView.getConfigurableElement("cono3D")
			;
		mMainView.getConfigurableElement("rotacionZ3D")
			;
		mMainView.getConfigurableElement("Motor")
			;
		mMainView.getConfigurableElement("Servo")
			;
		mMainView.getConfigurableElement("BaseCircular")
			;
		mMainView.getConfigurableElement("EjeYbarra")
			;
		mMainView.getConfigurableElement("Barra")
			;
		mMainView.getConfigurableElement("Eje")
			;
		mMainView.getConfigurableElement("rotacionX3D")
			;
		mMainView.getConfigurableElement("rotacionY3D")
			;
		mMainView.getConfigurableElement("Panel3D2")
			;
		mMainView.getConfigurableElement("remoteARSystem")
			;
		mMainView.getConfigurableElement("slidersAndButtonsPanel")
			;
		mMainView.getConfigurableElement("PanelSliders")
			;
		mMainView.getConfigurableElement("SliderAlpha")
			;
		mMainView.getConfigurableElement("AlphaSlider")
			;
		mMainView.getConfigurableElement("numerico")
			;
		mMainView.getConfigurableElement("nombreAlpha")
			.setProperty("text", translateString("View.nombreAlpha.text","\"Alpha=\""))
			;
		// Alpha, Beta and the reference value all use the one-decimal pattern 0.0.
		mMainView.getConfigurableElement("valorAlpha")
			.setProperty("format", translateString("View.valorAlpha.format","\"0.0\""))
			;
		mMainView.getConfigurableElement("SliderBeta")
			;
		mMainView.getConfigurableElement("BetaSlider")
			;
		mMainView.getConfigurableElement("numerico2")
			;
		mMainView.getConfigurableElement("nombreBeta")
			.setProperty("text", translateString("View.nombreBeta.text","\"Beta=\""))
			;
		mMainView.getConfigurableElement("valorBeta")
			.setProperty("format", translateString("View.valorBeta.format","\"0.0\""))
			;
		mMainView.getConfigurableElement("SliderConsigna")
			;
		mMainView.getConfigurableElement("ConsignaSlider")
			;
		mMainView.getConfigurableElement("numerico3")
			;
		mMainView.getConfigurableElement("nombreConsigna")
			.setProperty("text", translateString("View.nombreConsigna.text","\"Rerefence=\""))
			;
		mMainView.getConfigurableElement("valorAConsigna")
			.setProperty("format", translateString("View.valorAConsigna.format","\"0.0\""))
			;
		mMainView.getConfigurableElement("buttonsPanel")
			;
		mMainView.getConfigurableElement("Conectado")
			;
		// Unlike most defaults, these image paths have no inner quotes. They point at the play,
		// pause and reset images under org/opensourcephysics/resources/controls/images.
		mMainView.getConfigurableElement("playPauseButton")
			.setProperty("imageOn", translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("imageOff", translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			;
		mMainView.getConfigurableElement("resetButton")
			.setProperty("image", translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			;
		mMainView.getConfigurableElement("aFieldLabel")
			.setProperty("text", translateString("View.aFieldLabel.text","\"Period(s)=\""))
			;
		// The period field uses a three-decimal pattern, finer than the 0.0 used by the slider
		// value fields.
		mMainView.getConfigurableElement("aField")
			.setProperty("format", translateString("View.aField.format","\"0.000\""))
			;
		mMainView.getConfigurableElement("configView")
			;
		mMainView.getConfigurableElement("VistaEn3D")
			.setProperty("text", translateString("View.VistaEn3D.text","\"3D View\""))
			;
		mMainView.getConfigurableElement("Camara")
			.setProperty("text", translateString("View.Camara.text","\"camera\""))
			;
		mMainView.getConfigurableElement("graphsPanel")
			;
		mMainView.getConfigurableElement("StatePanel")
			;
		mMainView.getConfigurableElement("Alpha")
			.setProperty("title", translateString("View.Alpha.title","\"Alpha\""))
			;
		mMainView.getConfigurableElement("alpha")
			;
		mMainView.getConfigurableElement("Beta")
			.setProperty("title", translateString("View.Beta.title","\"Beta\""))
			;
		mMainView.getConfigurableElement("consignaBeta")
			;
		mMainView.getConfigurableElement("beta")
			;
		mMainView.getConfigurableElement("Dalpha")
			.setProperty("title", translateString("View.Dalpha.title","\"Dalpha\""))
			;
		mMainView.getConfigurableElement("dalpha")
			;
		mMainView.getConfigurableElement("Dbeta")
			.setProperty("title", translateString("View.Dbeta.title","\"Dbeta\""))
			;
		mMainView.getConfigurableElement("dbeta2")
			;
		mMainView.getConfigurableElement("control_u")
			.setProperty("title", translateString("View.control_u.title","\"Control u\""))
			;
		mMainView.getConfigurableElement("control")
			;
		mMainView.getConfigurableElement("controlerPanel")
			;
		// The title writes the controller signature, u as a function of alpha, beta, their rates
		// and betaRef. The size 0,150 gives a width of 0 and a height of 150.
		mMainView.getConfigurableElement("areaTexto")
			.setProperty("title", translateString("View.areaTexto.title","\"u=Controller(alpha, beta, dalpha, dbeta, betaRef)\""))
			.setProperty("size", translateString("View.areaTexto.size","\"0,150\""))
			;
		mMainView.getConfigurableElement("optionsPanel")
			;
		mMainView.getConfigurableElement("edit")
			.setProperty("text", translateString("View.edit.text","\"Edit\""))
			;
		mMainView.getConfigurableElement("save")
			.setProperty("text", translateString("View.save.text","\"Save\""))
			;
		mMainView.getConfigurableElement("load")
			.setProperty("text", translateString("View.load.text","\"Load\""))
			;
		mMainView.getConfigurableElement("apply")
			.setProperty("text", translateString("View.apply.text","\"Apply\""))
			;
		mMainView.getConfigurableElement("config")
			;
		mMainView.getConfigurableElement("Default")
			.setProperty("text", translateString("View.Default.text","\"Default Control\""))
			;
		mMainView.getConfigurableElement("Custom")
			.setProperty("text", translateString("View.Custom.text","\"Student Control\""))
			;

		// Called last, so the base class applies its own locale handling after these
		// element-specific settings.
		super.setViewLocale();
	}

	  @Override 
        public LauncherApplet initMoodle() {
	    // super.initMoodle returns the hosting applet or null, and that value is passed back to
	    // the caller unchanged.
	    LauncherApplet lApplet = super.initMoodle();
            // A MoodleConnection is created only when the applet exists and all six parameters are
            // non-null: moodle_upload_file, ejsapp_id, user_id, context_id, language and username.
            // If any one is missing, no connection is made here.
            if (lApplet != null && lApplet.getParameter("moodle_upload_file") != null &&
                lApplet.getParameter("ejsapp_id") != null &&
                lApplet.getParameter("user_id") != null &&
                    lApplet.getParameter("context_id") != null && lApplet.getParameter("language") != null && lApplet.getParameter("username") != null) { 
              moodle = new org.colos.ejs.library.MoodleConnection(lApplet, this); 
            } 

	    return lApplet;
        }	  

	
}
