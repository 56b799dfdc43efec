package GalroNia.remFuruta_pkg;

/*
 * Applet that launches the remFuruta Ejs model
 */
public class remFurutaApplet extends org.colos.ejs.library.LauncherApplet
{
  /**
   * Disable options
   */

	static {
		org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
		org.opensourcephysics.display.OSPRuntime.loadVideoTool = false;
		org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
		org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
	}
public void init() {
	super.init();

	// Find subdirectory below directory of this applet
	org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/GalroNia/");
	
	org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"GalroNia/");
	org.opensourcephysics.tools.ResourceLoader.addSearchPath("GalroNia/");

	
	// Add static html pages (provide string for Tab name in EJS Description tool)
	remFuruta._addHtmlPageInfo("Introducci\u00f3n","_default_","Introducci\u00f3n","./remFuruta_Intro_1.html");	
	
	if (getParentFrame()!=null) {
		_model = new remFuruta("MainFrame",getParentFrame(),getCodeBase(),this,(String [])(null), true);
		_simulation = _model._getSimulation();
		_view = _model._getView();						
	}
	else {
		_model = new remFuruta(null,null,getCodeBase(),this,(String [])(null), true);
		_simulation = _model._getSimulation();
		_view = _model._getView();						
	}
    
	_simulation.initMoodle();
}
	public void _reset() { ((remFuruta)_model)._reset(); }
	public void _initialize() { ((remFuruta)_model)._initialize(); }
	public void stop() { _model.getSimulation().onExit(); }
}
