/*
 * Builds the window of an EJS simulation and keeps it in step with its model object. The window
 * holds a 3D drawing of a motor-and-bar assembly, an optional remote camera view, sliders and
 * number fields for alpha, beta and a reference, time plots of the states and of the control
 * signal u, and a text area with buttons for controller code. The constructor links view and
 * model, builds the element tree on the Swing event thread, then registers one listener per model
 * variable. Model values reach the view through propagateValues unless blockVariable has frozen
 * them, and read(String) writes one view value back and unfreezes it. reset restores constant
 * element properties and unfreezes every variable before the library reset runs.
 */
package GalroNia.remFuruta_pkg;

import es.uhu.augmented_reality.ElementRemoteAR;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing3d.ControlBox3D;
import org.colos.ejs.library.control.drawing3d.ControlCone3D;
import org.colos.ejs.library.control.drawing3d.ControlCylinder3D;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.drawing3d.ControlGroup3D;
import org.colos.ejs.library.control.drawing3d.ControlPlane3D;
import org.colos.ejs.library.control.drawing3d.utils.ControlARSystem3D;
import org.colos.ejs.library.control.drawing3d.utils.ControlRotationX3DTransformation;
import org.colos.ejs.library.control.drawing3d.utils.ControlRotationY3DTransformation;
import org.colos.ejs.library.control.drawing3d.utils.ControlRotationZ3DTransformation;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlMenu;
import org.colos.ejs.library.control.swing.ControlMenuBar;
import org.colos.ejs.library.control.swing.ControlMenuItem;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTextArea;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementBox;
import org.opensourcephysics.drawing3d.ElementCone;
import org.opensourcephysics.drawing3d.ElementCylinder;
import org.opensourcephysics.drawing3d.ElementPlane;
import org.opensourcephysics.drawing3d.Group;
import org.opensourcephysics.drawing3d.utils.transformations.AxisRotation;

/**
 * A Class to manage the View of the simulation generated using Easy Java Simulations (EJS).
 * This class should only be modified by advanced users who know the full structure of EJS.
 * Most of the functionality can be set directly from Easy Java Simulations.
 */
@SuppressWarnings("unused")
class remFurutaView extends EjsControl implements View {

  /**
   * Owning simulation, set once in the constructor. propagateValues reads its play and pause state
   * from here, and every user-visible text, image path and size passes through its
   * translateString.
   */
  private remFurutaSimulation      _simulation = null;
  /**
   * Model instance whose public fields are read and written by name in read(String),
   * propagateValues and blockVariable. The constructor also stores this view in _model._view, so
   * the two objects refer to each other.
   */
  private remFuruta                _model      = null;

// GENERATED VARIABLES -- Start section with automatically generated code.
  public Component MainFrame;
  /**
   * Menu bar attached to MainFrame. It carries the saveFiles and language menus, and each of their
   * items calls a model action method.
   */
  public JMenuBar barraMenu;
  public JMenu saveFiles;
  public JMenuItem saveData;
  public JMenuItem saveImages;
  public JMenu language;
  public JMenuItem english;
  public JMenuItem spanish;
  public JPanel Top;
  public JPanel pendulo;
  public JPanel panel;
  /**
   * Main 3D panel. Its upper X and Y limits are bound to Lcubo, its other limits come from model
   * methods, and it is shown only while verGrafico3D is true.
   */
  public DrawingPanel3D Panel3D;
  /**
   * Grey box of side Lcubo placed at the origin of Panel3D.
   */
  public ElementBox CuboBase;
  public ElementPlane plano3D;
  /**
   * Group holding the cone, motor, servo, circular base and the nested EjeYbarra group.
   * rotacionZ3D turns all of them together by beta, and a model method sets the group's height.
   */
  public Group GrupoMotor;
  public ElementCone cono3D;
  /**
   * Rotation about Z whose angle is bound to the model variable beta. It belongs to GrupoMotor, so
   * changing beta turns every child of that group at once.
   */
  public AxisRotation rotacionZ3D;
  public ElementCylinder Motor;
  public ElementCylinder Servo;
  public ElementCylinder BaseCircular;
  /**
   * Group nested in GrupoMotor and raised by Heje, holding the bar and the shaft. Its own X and Y
   * rotations are applied on top of the beta turn it inherits from its parent.
   */
  public Group EjeYbarra;
  public ElementCylinder Barra;
  public ElementCylinder Eje;
  /**
   * Fixed rotation of -90 about X for EjeYbarra. Only reset touches it again, and reset sets the
   * same value.
   */
  public AxisRotation rotacionX3D;
  /**
   * Rotation about Y for EjeYbarra. Its angle comes from a model method rather than from a plain
   * variable.
   */
  public AxisRotation rotacionY3D;
  /**
   * Second 3D panel that hosts the camera stream. It uses fixed unit limits and a fixed camera,
   * and it is shown only while verCamara is true.
   */
  public DrawingPanel3D Panel3D2;
  /**
   * Remote augmented-reality element placed inside Panel3D2. It is enabled only while verCamara is
   * true, so the stream follows the camera choice.
   */
  public ElementRemoteAR remoteARSystem;
  public JPanel slidersAndButtonsPanel;
  public JPanel PanelSliders;
  public JPanel SliderAlpha;
  /**
   * Slider bound to alpha. It is created disabled, so it only displays the value.
   */
  public JSliderDouble AlphaSlider;
  public JPanel numerico;
  public JLabel nombreAlpha;
  public JTextField valorAlpha;
  public JPanel SliderBeta;
  public JSliderDouble BetaSlider;
  public JPanel numerico2;
  public JLabel nombreBeta;
  public JTextField valorBeta;
  public JPanel SliderConsigna;
  /**
   * Slider bound to betaRefSim and, unlike the alpha and beta sliders, left enabled, so it is the
   * slider the user can move.
   */
  public JSliderDouble ConsignaSlider;
  public JPanel numerico3;
  public JLabel nombreConsigna;
  /**
   * Number field placed under ConsignaSlider. It is bound to betaRef, not betaRefSim, so it shows
   * a different variable from the slider above it.
   */
  public JTextField valorAConsigna;
  public JPanel buttonsPanel;
  /**
   * Status label whose text is the model's status string and whose colour is ColourStatus.
   */
  public JLabel Conectado;
  /**
   * Two-state button that switches between its play and pause images and calls a different model
   * method in each state.
   */
  public JButton playPauseButton;
  public JButton resetButton;
  public JLabel aFieldLabel;
  /**
   * Editable field bound to PeriodController and shown with three decimals.
   */
  public JTextField aField;
  public JPanel configView;
  /**
   * Radio button bound to verGrafico3D, which also decides whether Panel3D is visible.
   */
  public JRadioButton VistaEn3D;
  /**
   * Radio button bound to verCamara, which also decides whether Panel3D2 is visible and whether
   * the camera element is enabled.
   */
  public JRadioButton Camara;
  public JPanel graphsPanel;
  public JPanel StatePanel;
  /**
   * Plot of alpha against t. Its Y range is fixed by model methods rather than autoscaled.
   */
  public PlottingPanel2D Alpha;
  public InteractiveTrace alpha;
  public PlottingPanel2D Beta;
  /**
   * Green trace of betaRef drawn on the Beta plot alongside the blue beta trace, so reference and
   * response share one set of axes.
   */
  public InteractiveTrace consignaBeta;
  public InteractiveTrace beta;
  public PlottingPanel2D Dalpha;
  public InteractiveTrace dalpha;
  public PlottingPanel2D Dbeta;
  /**
   * Trace that plots the model variable dbeta against t on the Dbeta panel.
   */
  public InteractiveTrace dbeta2;
  public PlottingPanel2D control_u;
  /**
   * Trace that plots the control signal u against t on the control_u panel.
   */
  public InteractiveTrace control;
  public JPanel controlerPanel;
  /**
   * Text area for controller code. Its title gives the expected form u=Controller(alpha, beta,
   * dalpha, dbeta, betaRef), and its foreground colour comes from colorControllerText.
   */
  public JTextArea areaTexto;
  public JPanel optionsPanel;
  public JButton edit;
  public JButton save;
  public JButton load;
  public JButton apply;
  public JPanel config;
  /**
   * Radio button bound to the model's DefaultController flag.
   */
  public JRadioButton Default;
  /**
   * Radio button whose variable property is the literal false rather than a model variable, both
   * here and in reset.
   */
  public JRadioButton Custom;
// GENERATED VARIABLES -- End section with automatically generated code.

  private boolean __alpha_canBeChanged__ = true, __beta_canBeChanged__ = true,
                  __dalpha_canBeChanged__ = true, __dbeta_canBeChanged__ = true,
                  __filecontent_canBeChanged__ = true, __uHist_canBeChanged__ = true,
                  __alphaHist_canBeChanged__ = true, __betaHist_canBeChanged__ = true,
                  __DalphaHist_canBeChanged__ = true, __DbetaHist_canBeChanged__ = true,
                  __betaRefHist_canBeChanged__ = true, __tHist_canBeChanged__ = true,
                  __t_real_canBeChanged__ = true, __t_canBeChanged__ = true,
                  __T_jil_canBeChanged__ = true, __nextReal_canBeChanged__ = true,
                  __PeriodController_canBeChanged__ = true, __DefaultController_canBeChanged__ = true,
                  __verGrafico3D_canBeChanged__ = true, __verCamara_canBeChanged__ = true,
                  __status_canBeChanged__ = true, __ColourStatus_canBeChanged__ = true,
                  __PuntosMAX_canBeChanged__ = true, __Lcubo_canBeChanged__ = true,
                  __HbaseCircular_canBeChanged__ = true, __DbaseCircular_canBeChanged__ = true,
                  __Dmotor_canBeChanged__ = true, __Lmotor_canBeChanged__ = true,
                  __Lservo_canBeChanged__ = true, __Heje_canBeChanged__ = true,
                  __LpivoteMotor_canBeChanged__ = true, __Leje_canBeChanged__ = true,
                  __Deje_canBeChanged__ = true, __LpivoteEje_canBeChanged__ = true,
                  __Lbarra_canBeChanged__ = true, __Dbarra_canBeChanged__ = true,
                  __LpivoteBarra_canBeChanged__ = true, __LpivoteEjeBarra_canBeChanged__ = true,
                  __LposteriorMotor_canBeChanged__ = true, __AcimutCamara_canBeChanged__ = true,
                  __AltitudCamara_canBeChanged__ = true, __editCode_canBeChanged__ = true,
                  __colorControllerText_canBeChanged__ = true, __StudentCode_canBeChanged__ = true,
                  __u_canBeChanged__ = true, __betaRef_canBeChanged__ = true,
                  __betaRefSim_canBeChanged__ = true;

  /**
   * Links the view to the model and builds the interface in a fixed order. Model reset,
   * initialisation and a first update come first, with simulation updates switched off. Element
   * creation follows on the event thread, then a second update, and only then are simulation
   * updates and the variable listeners switched on.
   */
  public remFurutaView(remFurutaSimulation simulation, String _ref, Frame _frame) {
    super(simulation,_ref,_frame);
    _simulation = simulation;
    // The model returned by the simulation must be a remFuruta, or this cast throws
    // ClassCastException and construction stops.
    _model = (remFuruta) _simulation.getModel();
    // Gives the model a reference back to this view before any element exists.
    _model._view = this;
    // Registers both objects under the names used inside action and property strings such as
    // "_model._method_for_saveData_action()". The registration must therefore come before
    // createControl, whose elements refer to these names.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resets the model before initialize and the first update, so the first values handed to the
    // view are the model's reset values.
    _model._resetModel();
    initialize();
    // Keeps view changes from driving simulation updates while the interface is still being built.
    // This is switched back on once both updates have run.
    setUpdateSimulation(false);
    try {
       // Reads the jnlp.codebase system property. When it is absent, getProperty returns null and
       // the URL constructor throws; the empty catch then leaves the user codebase unset and
       // construction goes on.
       setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) { }
    // No element exists yet at this point, because createControl runs only below.
    update();                                // First time

    // Builds the elements directly when already on the event thread, because
    // SwingUtilities.invokeAndWait throws an Error if called from that thread.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else try {
     // invokeAndWait blocks until createControl has returned, so every line after this one can
     // rely on all named elements existing. Failures are printed and construction continues.
     SwingUtilities.invokeAndWait(new Runnable() { public void run() { 
				createControl(); 
			}
		});
    } 
    catch (InvocationTargetException exc) { exc.printStackTrace(); } 
    catch (InterruptedException exc) { exc.printStackTrace(); } 
		addElementsMenuEntries();  // next lines are to add element menu button for elements that were originally invisble
	  update();                               // Second time: makes all visible and paints
    setUpdateSimulation(true);              // From now on update always when something changes
    // Each name registered here matches a branch in read(String), propagateValues, blockVariable
    // and reset's flag list. A variable added to the view needs an entry in all five places.
    addListener("alpha");
    addListener("beta");
    addListener("dalpha");
    addListener("dbeta");
    addListener("filecontent");
    addListener("uHist");
    addListener("alphaHist");
    addListener("betaHist");
    addListener("DalphaHist");
    addListener("DbetaHist");
    addListener("betaRefHist");
    addListener("tHist");
    addListener("t_real");
    addListener("t");
    addListener("T_jil");
    addListener("nextReal");
    addListener("PeriodController");
    addListener("DefaultController");
    addListener("verGrafico3D");
    addListener("verCamara");
    addListener("status");
    addListener("ColourStatus");
    addListener("PuntosMAX");
    addListener("Lcubo");
    addListener("HbaseCircular");
    addListener("DbaseCircular");
    addListener("Dmotor");
    addListener("Lmotor");
    addListener("Lservo");
    addListener("Heje");
    addListener("LpivoteMotor");
    addListener("Leje");
    addListener("Deje");
    addListener("LpivoteEje");
    addListener("Lbarra");
    addListener("Dbarra");
    addListener("LpivoteBarra");
    addListener("LpivoteEjeBarra");
    addListener("LposteriorMotor");
    addListener("AcimutCamara");
    addListener("AltitudCamara");
    addListener("editCode");
    addListener("colorControllerText");
    addListener("StudentCode");
    addListener("u");
    addListener("betaRef");
    addListener("betaRefSim");

  }

  /**
   * Does nothing, so every transfer from view to model goes through read(String).
   */
  public void read() {
  }

  /**
   * Copies the one named view variable into the model field of the same name, then clears that
   * variable's block flag. Names are compared one after another; since they are all distinct, at
   * most one branch runs, and an unknown name changes nothing. For example, a view change to
   * betaRefSim leads to read("betaRefSim"), which sets _model.betaRefSim from getDouble and lets
   * propagateValues send betaRefSim again.
   */
  public void read(String _vname) {
    if("alpha".equals(_vname)) {
      _model.alpha = (double) getDouble("alpha");
      // Reopening the flag after the write means the next propagateValues pushes the model's alpha
      // back to the view. Until then a blocked alpha keeps the view's own value.
      __alpha_canBeChanged__ = true;
    }
    if("beta".equals(_vname)) {
      _model.beta = (double) getDouble("beta");
      __beta_canBeChanged__ = true;
    }
    if("dalpha".equals(_vname)) {
      _model.dalpha = (double) getDouble("dalpha");
      __dalpha_canBeChanged__ = true;
    }
    if("dbeta".equals(_vname)) {
      _model.dbeta = (double) getDouble("dbeta");
      __dbeta_canBeChanged__ = true;
    }
    if("filecontent".equals(_vname)) {
      // filecontent is taken from the view as a String and stored as is.
      _model.filecontent = (String) getString("filecontent");
      __filecontent_canBeChanged__ = true;
    }
    if("uHist".equals(_vname)) {
      // The object held under this name is stored in the model as a raw ArrayList. A value that is
      // not an ArrayList throws ClassCastException here, and the flag then stays unchanged.
      _model.uHist = (ArrayList) getObject("uHist");
      __uHist_canBeChanged__ = true;
    }
    if("alphaHist".equals(_vname)) {
      _model.alphaHist = (ArrayList) getObject("alphaHist");
      __alphaHist_canBeChanged__ = true;
    }
    if("betaHist".equals(_vname)) {
      _model.betaHist = (ArrayList) getObject("betaHist");
      __betaHist_canBeChanged__ = true;
    }
    if("DalphaHist".equals(_vname)) {
      _model.DalphaHist = (ArrayList) getObject("DalphaHist");
      __DalphaHist_canBeChanged__ = true;
    }
    if("DbetaHist".equals(_vname)) {
      _model.DbetaHist = (ArrayList) getObject("DbetaHist");
      __DbetaHist_canBeChanged__ = true;
    }
    if("betaRefHist".equals(_vname)) {
      _model.betaRefHist = (ArrayList) getObject("betaRefHist");
      __betaRefHist_canBeChanged__ = true;
    }
    if("tHist".equals(_vname)) {
      _model.tHist = (ArrayList) getObject("tHist");
      __tHist_canBeChanged__ = true;
    }
    if("t_real".equals(_vname)) {
      _model.t_real = (double) getDouble("t_real");
      __t_real_canBeChanged__ = true;
    }
    if("t".equals(_vname)) {
      _model.t = (double) getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("T_jil".equals(_vname)) {
      _model.T_jil = (double) getDouble("T_jil");
      __T_jil_canBeChanged__ = true;
    }
    if("nextReal".equals(_vname)) {
      // nextReal follows the same copy-then-unblock pattern as the other doubles; only its name
      // and field differ.
      _model.nextReal = (double) getDouble("nextReal");
      __nextReal_canBeChanged__ = true;
    }
    if("PeriodController".equals(_vname)) {
      _model.PeriodController = (double) getDouble("PeriodController");
      __PeriodController_canBeChanged__ = true;
    }
    if("DefaultController".equals(_vname)) {
      // Boolean variables are read with getBoolean, so DefaultController, verGrafico3D, verCamara
      // and editCode follow what the radio buttons and other boolean elements hold.
      _model.DefaultController = (boolean) getBoolean("DefaultController");
      __DefaultController_canBeChanged__ = true;
    }
    if("verGrafico3D".equals(_vname)) {
      _model.verGrafico3D = (boolean) getBoolean("verGrafico3D");
      __verGrafico3D_canBeChanged__ = true;
    }
    if("verCamara".equals(_vname)) {
      _model.verCamara = (boolean) getBoolean("verCamara");
      __verCamara_canBeChanged__ = true;
    }
    if("status".equals(_vname)) {
      _model.status = (String) getString("status");
      __status_canBeChanged__ = true;
    }
    if("ColourStatus".equals(_vname)) {
      // ColourStatus is passed through with no cast, so the model field receives whatever object
      // the view holds for the name.
      _model.ColourStatus = getObject("ColourStatus");
      __ColourStatus_canBeChanged__ = true;
    }
    if("PuntosMAX".equals(_vname)) {
      // PuntosMAX is read as an int. It also sets the maximum number of points of every trace in
      // createControl50.
      _model.PuntosMAX = (int) getInt("PuntosMAX");
      __PuntosMAX_canBeChanged__ = true;
    }
    if("Lcubo".equals(_vname)) {
      _model.Lcubo = (double) getDouble("Lcubo");
      __Lcubo_canBeChanged__ = true;
    }
    if("HbaseCircular".equals(_vname)) {
      _model.HbaseCircular = (double) getDouble("HbaseCircular");
      __HbaseCircular_canBeChanged__ = true;
    }
    if("DbaseCircular".equals(_vname)) {
      _model.DbaseCircular = (double) getDouble("DbaseCircular");
      __DbaseCircular_canBeChanged__ = true;
    }
    if("Dmotor".equals(_vname)) {
      _model.Dmotor = (double) getDouble("Dmotor");
      __Dmotor_canBeChanged__ = true;
    }
    if("Lmotor".equals(_vname)) {
      _model.Lmotor = (double) getDouble("Lmotor");
      __Lmotor_canBeChanged__ = true;
    }
    if("Lservo".equals(_vname)) {
      _model.Lservo = (double) getDouble("Lservo");
      __Lservo_canBeChanged__ = true;
    }
    if("Heje".equals(_vname)) {
      _model.Heje = (double) getDouble("Heje");
      __Heje_canBeChanged__ = true;
    }
    if("LpivoteMotor".equals(_vname)) {
      _model.LpivoteMotor = (double) getDouble("LpivoteMotor");
      __LpivoteMotor_canBeChanged__ = true;
    }
    if("Leje".equals(_vname)) {
      _model.Leje = (double) getDouble("Leje");
      __Leje_canBeChanged__ = true;
    }
    if("Deje".equals(_vname)) {
      _model.Deje = (double) getDouble("Deje");
      __Deje_canBeChanged__ = true;
    }
    if("LpivoteEje".equals(_vname)) {
      _model.LpivoteEje = (double) getDouble("LpivoteEje");
      __LpivoteEje_canBeChanged__ = true;
    }
    if("Lbarra".equals(_vname)) {
      _model.Lbarra = (double) getDouble("Lbarra");
      __Lbarra_canBeChanged__ = true;
    }
    if("Dbarra".equals(_vname)) {
      _model.Dbarra = (double) getDouble("Dbarra");
      __Dbarra_canBeChanged__ = true;
    }
    if("LpivoteBarra".equals(_vname)) {
      _model.LpivoteBarra = (double) getDouble("LpivoteBarra");
      __LpivoteBarra_canBeChanged__ = true;
    }
    if("LpivoteEjeBarra".equals(_vname)) {
      _model.LpivoteEjeBarra = (double) getDouble("LpivoteEjeBarra");
      __LpivoteEjeBarra_canBeChanged__ = true;
    }
    if("LposteriorMotor".equals(_vname)) {
      _model.LposteriorMotor = (double) getDouble("LposteriorMotor");
      __LposteriorMotor_canBeChanged__ = true;
    }
    if("AcimutCamara".equals(_vname)) {
      _model.AcimutCamara = (double) getDouble("AcimutCamara");
      __AcimutCamara_canBeChanged__ = true;
    }
    if("AltitudCamara".equals(_vname)) {
      _model.AltitudCamara = (double) getDouble("AltitudCamara");
      __AltitudCamara_canBeChanged__ = true;
    }
    if("editCode".equals(_vname)) {
      _model.editCode = (boolean) getBoolean("editCode");
      __editCode_canBeChanged__ = true;
    }
    if("colorControllerText".equals(_vname)) {
      // colorControllerText is passed through uncast, like ColourStatus. It drives the foreground
      // colour of areaTexto.
      _model.colorControllerText = getObject("colorControllerText");
      __colorControllerText_canBeChanged__ = true;
    }
    if("StudentCode".equals(_vname)) {
      _model.StudentCode = (String) getString("StudentCode");
      __StudentCode_canBeChanged__ = true;
    }
    if("u".equals(_vname)) {
      _model.u = (double) getDouble("u");
      __u_canBeChanged__ = true;
    }
    if("betaRef".equals(_vname)) {
      _model.betaRef = (double) getDouble("betaRef");
      __betaRef_canBeChanged__ = true;
    }
    if("betaRefSim".equals(_vname)) {
      // betaRefSim is the variable that ConsignaSlider writes, so this branch is where a slider
      // move reaches the model.
      _model.betaRefSim = (double) getDouble("betaRefSim");
      __betaRefSim_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model values into the view variables that the elements are bound to. Each variable is
   * sent only while its flag is true. For example, after blockVariable("beta") this method skips
   * beta, and the beta slider, field and trace keep the view's value until read("beta") or reset
   * sets the flag again.
   */
  public void propagateValues() {
    // The play and pause states have no flag and are sent on every call, ahead of the model
    // variables.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if(__alpha_canBeChanged__) {
      setValue("alpha",_model.alpha);
    }
    if(__beta_canBeChanged__) {
      setValue("beta",_model.beta);
    }
    if(__dalpha_canBeChanged__) {
      setValue("dalpha",_model.dalpha);
    }
    if(__dbeta_canBeChanged__) {
      setValue("dbeta",_model.dbeta);
    }
    if(__filecontent_canBeChanged__) {
      setValue("filecontent",_model.filecontent);
    }
    if(__uHist_canBeChanged__) {
      // The history lists are handed to the view as the model's list objects, in the same order as
      // the other variables.
      setValue("uHist",_model.uHist);
    }
    if(__alphaHist_canBeChanged__) {
      setValue("alphaHist",_model.alphaHist);
    }
    if(__betaHist_canBeChanged__) {
      setValue("betaHist",_model.betaHist);
    }
    if(__DalphaHist_canBeChanged__) {
      setValue("DalphaHist",_model.DalphaHist);
    }
    if(__DbetaHist_canBeChanged__) {
      setValue("DbetaHist",_model.DbetaHist);
    }
    if(__betaRefHist_canBeChanged__) {
      setValue("betaRefHist",_model.betaRefHist);
    }
    if(__tHist_canBeChanged__) {
      setValue("tHist",_model.tHist);
    }
    if(__t_real_canBeChanged__) {
      setValue("t_real",_model.t_real);
    }
    if(__t_canBeChanged__) {
      // t is the X value of every trace, so blocking it also holds back the time axis that the
      // plots receive.
      setValue("t",_model.t);
    }
    if(__T_jil_canBeChanged__) {
      setValue("T_jil",_model.T_jil);
    }
    if(__nextReal_canBeChanged__) {
      setValue("nextReal",_model.nextReal);
    }
    if(__PeriodController_canBeChanged__) {
      setValue("PeriodController",_model.PeriodController);
    }
    if(__DefaultController_canBeChanged__) {
      setValue("DefaultController",_model.DefaultController);
    }
    if(__verGrafico3D_canBeChanged__) {
      setValue("verGrafico3D",_model.verGrafico3D);
    }
    if(__verCamara_canBeChanged__) {
      setValue("verCamara",_model.verCamara);
    }
    if(__status_canBeChanged__) {
      // status feeds the Conectado label text, and ColourStatus below feeds its colour.
      setValue("status",_model.status);
    }
    if(__ColourStatus_canBeChanged__) {
      setValue("ColourStatus",_model.ColourStatus);
    }
    if(__PuntosMAX_canBeChanged__) {
      setValue("PuntosMAX",_model.PuntosMAX);
    }
    if(__Lcubo_canBeChanged__) {
      // Lcubo sets both the box size and Panel3D's upper X and Y limits, so one value changes the
      // drawing and the view box together.
      setValue("Lcubo",_model.Lcubo);
    }
    if(__HbaseCircular_canBeChanged__) {
      setValue("HbaseCircular",_model.HbaseCircular);
    }
    if(__DbaseCircular_canBeChanged__) {
      setValue("DbaseCircular",_model.DbaseCircular);
    }
    if(__Dmotor_canBeChanged__) {
      setValue("Dmotor",_model.Dmotor);
    }
    if(__Lmotor_canBeChanged__) {
      setValue("Lmotor",_model.Lmotor);
    }
    if(__Lservo_canBeChanged__) {
      setValue("Lservo",_model.Lservo);
    }
    if(__Heje_canBeChanged__) {
      // Heje raises the cone, motor, servo and the EjeYbarra group together.
      setValue("Heje",_model.Heje);
    }
    if(__LpivoteMotor_canBeChanged__) {
      setValue("LpivoteMotor",_model.LpivoteMotor);
    }
    if(__Leje_canBeChanged__) {
      setValue("Leje",_model.Leje);
    }
    if(__Deje_canBeChanged__) {
      setValue("Deje",_model.Deje);
    }
    if(__LpivoteEje_canBeChanged__) {
      setValue("LpivoteEje",_model.LpivoteEje);
    }
    if(__Lbarra_canBeChanged__) {
      setValue("Lbarra",_model.Lbarra);
    }
    if(__Dbarra_canBeChanged__) {
      setValue("Dbarra",_model.Dbarra);
    }
    if(__LpivoteBarra_canBeChanged__) {
      setValue("LpivoteBarra",_model.LpivoteBarra);
    }
    if(__LpivoteEjeBarra_canBeChanged__) {
      setValue("LpivoteEjeBarra",_model.LpivoteEjeBarra);
    }
    if(__LposteriorMotor_canBeChanged__) {
      setValue("LposteriorMotor",_model.LposteriorMotor);
    }
    if(__AcimutCamara_canBeChanged__) {
      setValue("AcimutCamara",_model.AcimutCamara);
    }
    if(__AltitudCamara_canBeChanged__) {
      setValue("AltitudCamara",_model.AltitudCamara);
    }
    if(__editCode_canBeChanged__) {
      setValue("editCode",_model.editCode);
    }
    if(__colorControllerText_canBeChanged__) {
      setValue("colorControllerText",_model.colorControllerText);
    }
    if(__StudentCode_canBeChanged__) {
      setValue("StudentCode",_model.StudentCode);
    }
    if(__u_canBeChanged__) {
      // u is the value plotted on the control_u panel.
      setValue("u",_model.u);
    }
    if(__betaRef_canBeChanged__) {
      // betaRef feeds both the green reference trace and the valorAConsigna field.
      setValue("betaRef",_model.betaRef);
    }
    if(__betaRefSim_canBeChanged__) {
      setValue("betaRefSim",_model.betaRefSim);
    }
  }

  /**
   * Freezes the named variable so propagateValues stops overwriting it in the view. Unknown names
   * are ignored, and a second call for the same name changes nothing more. Only read of that name
   * or reset clears the freeze.
   */
  public void blockVariable(String _vname) {
    if("alpha".equals(_vname)) {
      // Each branch only lowers the flag and leaves the model field alone, so the model keeps
      // computing the value; it is just not sent.
      __alpha_canBeChanged__ = false;
    }
    if("beta".equals(_vname)) {
      __beta_canBeChanged__ = false;
    }
    if("dalpha".equals(_vname)) {
      __dalpha_canBeChanged__ = false;
    }
    if("dbeta".equals(_vname)) {
      __dbeta_canBeChanged__ = false;
    }
    if("filecontent".equals(_vname)) {
      __filecontent_canBeChanged__ = false;
    }
    if("uHist".equals(_vname)) {
      __uHist_canBeChanged__ = false;
    }
    if("alphaHist".equals(_vname)) {
      __alphaHist_canBeChanged__ = false;
    }
    if("betaHist".equals(_vname)) {
      __betaHist_canBeChanged__ = false;
    }
    if("DalphaHist".equals(_vname)) {
      __DalphaHist_canBeChanged__ = false;
    }
    if("DbetaHist".equals(_vname)) {
      __DbetaHist_canBeChanged__ = false;
    }
    if("betaRefHist".equals(_vname)) {
      __betaRefHist_canBeChanged__ = false;
    }
    if("tHist".equals(_vname)) {
      __tHist_canBeChanged__ = false;
    }
    if("t_real".equals(_vname)) {
      __t_real_canBeChanged__ = false;
    }
    if("t".equals(_vname)) {
      // Blocking t stops new time values from reaching the view's traces until t is read back or
      // reset runs.
      __t_canBeChanged__ = false;
    }
    if("T_jil".equals(_vname)) {
      __T_jil_canBeChanged__ = false;
    }
    if("nextReal".equals(_vname)) {
      __nextReal_canBeChanged__ = false;
    }
    if("PeriodController".equals(_vname)) {
      __PeriodController_canBeChanged__ = false;
    }
    if("DefaultController".equals(_vname)) {
      __DefaultController_canBeChanged__ = false;
    }
    if("verGrafico3D".equals(_vname)) {
      __verGrafico3D_canBeChanged__ = false;
    }
    if("verCamara".equals(_vname)) {
      __verCamara_canBeChanged__ = false;
    }
    if("status".equals(_vname)) {
      __status_canBeChanged__ = false;
    }
    if("ColourStatus".equals(_vname)) {
      __ColourStatus_canBeChanged__ = false;
    }
    if("PuntosMAX".equals(_vname)) {
      __PuntosMAX_canBeChanged__ = false;
    }
    if("Lcubo".equals(_vname)) {
      __Lcubo_canBeChanged__ = false;
    }
    if("HbaseCircular".equals(_vname)) {
      __HbaseCircular_canBeChanged__ = false;
    }
    if("DbaseCircular".equals(_vname)) {
      __DbaseCircular_canBeChanged__ = false;
    }
    if("Dmotor".equals(_vname)) {
      __Dmotor_canBeChanged__ = false;
    }
    if("Lmotor".equals(_vname)) {
      __Lmotor_canBeChanged__ = false;
    }
    if("Lservo".equals(_vname)) {
      __Lservo_canBeChanged__ = false;
    }
    if("Heje".equals(_vname)) {
      __Heje_canBeChanged__ = false;
    }
    if("LpivoteMotor".equals(_vname)) {
      __LpivoteMotor_canBeChanged__ = false;
    }
    if("Leje".equals(_vname)) {
      __Leje_canBeChanged__ = false;
    }
    if("Deje".equals(_vname)) {
      __Deje_canBeChanged__ = false;
    }
    if("LpivoteEje".equals(_vname)) {
      __LpivoteEje_canBeChanged__ = false;
    }
    if("Lbarra".equals(_vname)) {
      __Lbarra_canBeChanged__ = false;
    }
    if("Dbarra".equals(_vname)) {
      __Dbarra_canBeChanged__ = false;
    }
    if("LpivoteBarra".equals(_vname)) {
      __LpivoteBarra_canBeChanged__ = false;
    }
    if("LpivoteEjeBarra".equals(_vname)) {
      __LpivoteEjeBarra_canBeChanged__ = false;
    }
    if("LposteriorMotor".equals(_vname)) {
      __LposteriorMotor_canBeChanged__ = false;
    }
    if("AcimutCamara".equals(_vname)) {
      __AcimutCamara_canBeChanged__ = false;
    }
    if("AltitudCamara".equals(_vname)) {
      __AltitudCamara_canBeChanged__ = false;
    }
    if("editCode".equals(_vname)) {
      __editCode_canBeChanged__ = false;
    }
    if("colorControllerText".equals(_vname)) {
      __colorControllerText_canBeChanged__ = false;
    }
    if("StudentCode".equals(_vname)) {
      __StudentCode_canBeChanged__ = false;
    }
    if("u".equals(_vname)) {
      // Blocking u likewise keeps the control plot from receiving new model values.
      __u_canBeChanged__ = false;
    }
    if("betaRef".equals(_vname)) {
      __betaRef_canBeChanged__ = false;
    }
    if("betaRefSim".equals(_vname)) {
      // betaRefSim, the slider's variable, is the last name in the list, matching its place in the
      // other methods.
      __betaRefSim_canBeChanged__ = false;
    }
  }

// GENERATED EJS CODE -- Start section with automatically generated components
// WARNING: the next lines of code are generated by EJS.
// It is advisable not to modify this section
  private void createControl() { 
    // First element created: a frame that is never visible and is not kept in a field. No other
    // element names it as its parent.
    addElement(new ControlFrame(),"_TOP_SECRET_")
        .setProperty("waitForReset","true")
        .setProperty("visible","false")
        .setProperty("background","green")
        .setProperty("size","100,100");
    // Every element below sets _ejs_SecondAction_ to updateAfterModelAction(). The main frame
    // closes the application on exit, and its title and size go through translateString, so a
    // translation can replace the default size "777,594".
    MainFrame = (Component) 
        addElement(new ControlFrame(),"MainFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("waitForReset","true")
        .setProperty("title",_simulation.translateString("View.MainFrame.title","\"Frame\""))
        .setProperty("layout","BORDER:0,0")
        .setProperty("visible","true")
        .setProperty("location","0,0")
        .setProperty("size",_simulation.translateString("View.MainFrame.size","\"777,594\""))
        .getObject();
    // Menu bar placed in MainFrame. The menus below name it as their parent, so it has to be
    // created before them.
    barraMenu = (JMenuBar) 
        addElement(new ControlMenuBar(),"barraMenu")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","MainFrame")
        .getObject();
    saveFiles = (JMenu) 
        addElement(new ControlMenu(),"saveFiles")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","barraMenu")
        .setProperty("text",_simulation.translateString("View.saveFiles.text","\"Save Files\""))
        .getObject();
    // Each menu item sends its action to a model method. Its text and icon path are looked up
    // through translateString like every other visible text.
    saveData = (JMenuItem) 
        addElement(new ControlMenuItem(),"saveData")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","saveFiles")
        .setProperty("text",_simulation.translateString("View.saveData.text","\"Save Data\""))
        .setProperty("image",_simulation.translateString("View.saveData.image","\"./Images/saveSmall.gif\""))
        .setProperty("action","_model._method_for_saveData_action()")
        .getObject();
    saveImages = (JMenuItem) 
        addElement(new ControlMenuItem(),"saveImages")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","saveFiles")
        .setProperty("text",_simulation.translateString("View.saveImages.text","\"Save Graphs\""))
        .setProperty("image",_simulation.translateString("View.saveImages.image","\"./Images/PlottingPanel.gif\""))
        .setProperty("action","_model._method_for_saveImages_action()")
        .getObject();
    language = (JMenu) 
        addElement(new ControlMenu(),"language")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","barraMenu")
        .setProperty("text",_simulation.translateString("View.language.text","\"Language\""))
        .getObject();
    // The two language items call separate model methods. reset later reapplies every translated
    // text, so labels can follow a change in translation.
    english = (JMenuItem) 
        addElement(new ControlMenuItem(),"english")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","language")
        .setProperty("text",_simulation.translateString("View.english.text","\"english\""))
        .setProperty("image",_simulation.translateString("View.english.image","\"./Images/flag_en.png\""))
        .setProperty("action","_model._method_for_english_action()")
        .getObject();
    spanish = (JMenuItem) 
        addElement(new ControlMenuItem(),"spanish")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","language")
        .setProperty("text",_simulation.translateString("View.spanish.text","\"spanish\""))
        .setProperty("image",_simulation.translateString("View.spanish.image","\"./Images/flag_es.png\""))
        .setProperty("action","_model._method_for_spanish_action()")
        .getObject();
    // Top fills the centre of MainFrame, while controlerPanel takes the south edge. Inside Top,
    // pendulo sits west and graphsPanel in the centre.
    Top = (JPanel) 
        addElement(new ControlPanel(),"Top")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","MainFrame")
        .setProperty("layout","BORDER:0,0")
        .getObject();
    pendulo = (JPanel) 
        addElement(new ControlPanel(),"pendulo")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","Top")
        .setProperty("layout","BORDER:0,0")
        .setProperty("size",_simulation.translateString("View.pendulo.size","\"400,300\""))
        .getObject();
    // Vertical box holding the two 3D panels, Panel3D2 to the north and Panel3D to the south.
    panel = (JPanel) 
        addElement(new ControlPanel(),"panel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","pendulo")
        .setProperty("layout","VBOX")
        .setProperty("size",_simulation.translateString("View.panel.size","\"400,300\""))
        .getObject();
    // Main 3D view. autoAdjust is false, so the limits stay as set: lower limits and maximum Z
    // come from model methods, while maximum X and Y are bound to Lcubo. The camera angles and
    // focus are fixed literals, the distance to the screen comes from a model method, and the
    // panel cannot be moved by the user.
    Panel3D = (DrawingPanel3D) 
        addElement(new ControlDrawingPanel3D(),"Panel3D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","panel")
        .setProperty("minimumX","%_model._method_for_Panel3D_minimumX()%")
        .setProperty("maximumX","Lcubo")
        .setProperty("minimumY","%_model._method_for_Panel3D_minimumY()%")
        .setProperty("maximumY","Lcubo")
        .setProperty("minimumZ","%_model._method_for_Panel3D_minimumZ()%")
        .setProperty("maximumZ","%_model._method_for_Panel3D_maximumZ()%")
        .setProperty("autoAdjust","false")
        .setProperty("projectionMode","PERSPECTIVE_ON")
        .setProperty("enabledPosition","ANY")
        .setProperty("cameraAzimuth","1.6074459388045335")
        .setProperty("cameraAltitude","0.2541687833999425")
        .setProperty("cameraFocusX","0.0")
        .setProperty("cameraFocusY","0.0")
        .setProperty("cameraFocusZ","30.0")
        .setProperty("cameraRotation","0.0")
        .setProperty("cameraDistanceToScreen","%_model._method_for_Panel3D_cameraDistanceToScreen()%")
        .setProperty("decorationType","NONE")
        .setProperty("visible","verGrafico3D")
        .setProperty("moveable","false")
        .getObject();
    // Box with all three sides bound to Lcubo. Its corner properties are literal zeros that reset
    // reapplies.
    CuboBase = (ElementBox) 
        addElement(new ControlBox3D(),"CuboBase")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel3D")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("z","0")
        .setProperty("sizeX","Lcubo")
        .setProperty("sizeY","Lcubo")
        .setProperty("sizeZ","Lcubo")
        .setProperty("fillColor","GRAY")
        .setProperty("drawingLines","true")
        .setProperty("drawingFill","true")
        .setProperty("resolution","1,1,1")
        .getObject();
    // Plane whose height and both sizes come from model methods. It is drawn without lines at a 10
    // by 10 resolution.
    plano3D = (ElementPlane) 
        addElement(new ControlPlane3D(),"plano3D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel3D")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("z","%_model._method_for_plano3D_z()%")
        .setProperty("sizeX","%_model._method_for_plano3D_sizeX()%")
        .setProperty("sizeY","%_model._method_for_plano3D_sizeY()%")
        .setProperty("fillColor","200,220,208")
        .setProperty("drawingLines","false")
        .setProperty("resolution","10,10,1")
        .setProperty("depthFactor","1.5")
        .getObject();
    // Group placed at x and y 0, with its height taken from a model method. Every element naming
    // GrupoMotor as parent moves with it.
    GrupoMotor = (Group) 
        addElement(new ControlGroup3D(),"GrupoMotor")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel3D")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("z","%_model._method_for_GrupoMotor_z()%")
        .getObject();
    // Cone turned 90 degrees about X, sized by Dmotor and truncated by LposteriorMotor. Its Y
    // offset comes from a model method and its height is Heje.
    cono3D = (ElementCone) 
        addElement(new ControlCone3D(),"cono3D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","GrupoMotor")
        .setProperty("y","%_model._method_for_cono3D_y()%")
        .setProperty("z","Heje")
        .setProperty("sizeX","Dmotor")
        .setProperty("sizeY","Dmotor")
        .setProperty("sizeZ","Dmotor")
        .setProperty("truncationHeight","LposteriorMotor")
        .setProperty("transformation","x:90d")
        .setProperty("fillColor","RED")
        .setProperty("resolution","4,10,2")
        .getObject();
    // Z rotation whose angle is bound to beta and whose origin is 0, so the whole motor group
    // turns about its own Z axis as beta changes.
    rotacionZ3D = (AxisRotation) 
        addElement(new ControlRotationZ3DTransformation(),"rotacionZ3D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","GrupoMotor")
        .setProperty("angle","beta")
        .setProperty("origin","0")
        .setProperty("enabled","true")
        .getObject();
    // Motor cylinder turned -90 degrees about X, the opposite of the cone's 90, with length Lmotor
    // and diameter Dmotor.
    Motor = (ElementCylinder) 
        addElement(new ControlCylinder3D(),"Motor")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","GrupoMotor")
        .setProperty("y","%_model._method_for_Motor_y()%")
        .setProperty("z","Heje")
        .setProperty("sizeX","Dmotor")
        .setProperty("sizeY","Dmotor")
        .setProperty("sizeZ","Lmotor")
        .setProperty("transformation","x:-90d")
        .setProperty("fillColor","RED")
        .setProperty("resolution","4,20,3")
        .getObject();
    // Servo cylinder built like Motor but with length Lservo and black fill. Its Y offset comes
    // from its own model method.
    Servo = (ElementCylinder) 
        addElement(new ControlCylinder3D(),"Servo")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","GrupoMotor")
        .setProperty("y","%_model._method_for_Servo_y()%")
        .setProperty("z","Heje")
        .setProperty("sizeX","Dmotor")
        .setProperty("sizeY","Dmotor")
        .setProperty("sizeZ","Lservo")
        .setProperty("transformation","x:-90d")
        .setProperty("fillColor","BLACK")
        .getObject();
    // Circular base at the group's centre. Its diameter and height are bound variables, and its Z
    // comes from a model method.
    BaseCircular = (ElementCylinder) 
        addElement(new ControlCylinder3D(),"BaseCircular")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","GrupoMotor")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("z","%_model._method_for_BaseCircular_z()%")
        .setProperty("sizeX","DbaseCircular")
        .setProperty("sizeY","DbaseCircular")
        .setProperty("sizeZ","HbaseCircular")
        .setProperty("fillColor","LIGHTGRAY")
        .setProperty("resolution","4,20,3")
        .getObject();
    // Inner group raised to Heje. Its bar and shaft take both this offset and GrupoMotor's beta
    // rotation.
    EjeYbarra = (Group) 
        addElement(new ControlGroup3D(),"EjeYbarra")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","GrupoMotor")
        .setProperty("z","Heje")
        .getObject();
    // Bar cylinder turned 90 degrees about X inside EjeYbarra. Its Y and Z offsets come from model
    // methods and its length is Lbarra.
    Barra = (ElementCylinder) 
        addElement(new ControlCylinder3D(),"Barra")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","EjeYbarra")
        .setProperty("y","%_model._method_for_Barra_y()%")
        .setProperty("z","%_model._method_for_Barra_z()%")
        .setProperty("sizeX","Dbarra")
        .setProperty("sizeY","Dbarra")
        .setProperty("sizeZ","Lbarra")
        .setProperty("transformation","x:90d")
        .setProperty("fillColor","RED")
        .setProperty("resolution","2,20,10")
        .getObject();
    // Shaft cylinder at the inner group's centre line, with diameter Deje, length Leje and a Z
    // offset from a model method.
    Eje = (ElementCylinder) 
        addElement(new ControlCylinder3D(),"Eje")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","EjeYbarra")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("z","%_model._method_for_Eje_z()%")
        .setProperty("sizeX","Deje")
        .setProperty("sizeY","Deje")
        .setProperty("sizeZ","Leje")
        .setProperty("lineColor","GRAY")
        .setProperty("fillColor","LIGHTGRAY")
        .setProperty("drawingLines","true")
        .getObject();
    // Fixed -90 rotation about X applied to EjeYbarra.
    rotacionX3D = (AxisRotation) 
        addElement(new ControlRotationX3DTransformation(),"rotacionX3D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","EjeYbarra")
        .setProperty("angle","-90")
        .getObject();
    // Y rotation whose angle comes from a model method, so the bar and shaft tilt with it while
    // the rest of GrupoMotor does not.
    rotacionY3D = (AxisRotation) 
        addElement(new ControlRotationY3DTransformation(),"rotacionY3D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","EjeYbarra")
        .setProperty("angle","%_model._method_for_rotacionY3D_angle()%")
        .getObject();
    // Camera panel with fixed unit limits and fixed literal camera settings. It cannot be moved by
    // the user and is visible only while verCamara is true.
    Panel3D2 = (DrawingPanel3D) 
        addElement(new ControlDrawingPanel3D(),"Panel3D2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","panel")
        .setProperty("minimumX","-1.0")
        .setProperty("maximumX","1.0")
        .setProperty("minimumY","-1.0")
        .setProperty("maximumY","1.0")
        .setProperty("minimumZ","-1.0")
        .setProperty("maximumZ","1.0")
        .setProperty("cameraAzimuth","3.0866874539221896")
        .setProperty("cameraAltitude","-0.14210224219279272")
        .setProperty("cameraFocusX","713.5228259763805")
        .setProperty("cameraFocusY","-3.5")
        .setProperty("cameraFocusZ","1.5")
        .setProperty("cameraRotation","0.0")
        .setProperty("cameraDistanceToScreen","29632.602962799087")
        .setProperty("decorationType","NONE")
        .setProperty("visible","verCamara")
        .setProperty("moveable","false")
        .getObject();
    // Streams video from the configured address into Panel3D2 at a resolution of 640 by 480 and 15
    // frames per second. Enabling is bound to verCamara, so turning the camera view off also
    // disables the stream element.
    remoteARSystem = (ElementRemoteAR) 
        addElement(new ControlARSystem3D(),"remoteARSystem")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Panel3D2")
        .setProperty("enabled","verCamara")
        .setProperty("url","http://127.0.0.1:8080/axis-cgi/mjpg/video.cgi")
        .setProperty("resolution","640,480")
        .setProperty("fps","15")
        .setProperty("username","cam")
        .setProperty("password","<password>")
        .getObject();
    // Holds the sliders in its centre and the button row at its south edge, and sits below panel
    // inside pendulo.
    slidersAndButtonsPanel = (JPanel) 
        addElement(new ControlPanel(),"slidersAndButtonsPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","pendulo")
        .setProperty("layout","border")
        .getObject();
    // Grid of one row and three columns, filled by the alpha, beta and reference columns in the
    // order they are created below.
    PanelSliders = (JPanel) 
        addElement(new ControlPanel(),"PanelSliders")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","slidersAndButtonsPanel")
        .setProperty("layout","GRID:1,3,0,0")
        .getObject();
    // Two-row grid: the slider on top, and a horizontal box with the label and number below it.
    SliderAlpha = (JPanel) 
        addElement(new ControlPanel(),"SliderAlpha")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","PanelSliders")
        .setProperty("layout","GRID:2,1,0,0")
        .getObject();
    // Slider range comes from two model methods. Being disabled, it only follows alpha.
    AlphaSlider = (JSliderDouble) 
        addElement(new ControlSlider(),"AlphaSlider")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","SliderAlpha")
        .setProperty("variable","alpha")
        .setProperty("minimum","%_model._method_for_AlphaSlider_minimum()%")
        .setProperty("maximum","%_model._method_for_AlphaSlider_maximum()%")
        .setProperty("enabled","false")
        .getObject();
    numerico = (JPanel) 
        addElement(new ControlPanel(),"numerico")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","SliderAlpha")
        .setProperty("layout","HBOX")
        .getObject();
    nombreAlpha = (JLabel) 
        addElement(new ControlLabel(),"nombreAlpha")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","numerico")
        .setProperty("text",_simulation.translateString("View.nombreAlpha.text","\"Alpha=\""))
        .getObject();
    // Read-only number field bound to alpha, shown with one decimal.
    valorAlpha = (JTextField) 
        addElement(new ControlParsedNumberField(),"valorAlpha")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","numerico")
        .setProperty("variable","alpha")
        .setProperty("format",_simulation.translateString("View.valorAlpha.format","\"0.0\""))
        .setProperty("editable","false")
        .getObject();
    SliderBeta = (JPanel) 
        addElement(new ControlPanel(),"SliderBeta")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","PanelSliders")
        .setProperty("layout","GRID:2,1,0,0")
        .getObject();
    // Beta slider built like AlphaSlider, with its range from its own model methods, and disabled.
    BetaSlider = (JSliderDouble) 
        addElement(new ControlSlider(),"BetaSlider")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","SliderBeta")
        .setProperty("variable","beta")
        .setProperty("minimum","%_model._method_for_BetaSlider_minimum()%")
        .setProperty("maximum","%_model._method_for_BetaSlider_maximum()%")
        .setProperty("enabled","false")
        .getObject();
    numerico2 = (JPanel) 
        addElement(new ControlPanel(),"numerico2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","SliderBeta")
        .setProperty("layout","HBOX")
        .getObject();
    nombreBeta = (JLabel) 
        addElement(new ControlLabel(),"nombreBeta")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","numerico2")
        .setProperty("text",_simulation.translateString("View.nombreBeta.text","\"Beta=\""))
        .getObject();
    // Read-only one-decimal field bound to beta.
    valorBeta = (JTextField) 
        addElement(new ControlParsedNumberField(),"valorBeta")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","numerico2")
        .setProperty("variable","beta")
        .setProperty("format",_simulation.translateString("View.valorBeta.format","\"0.0\""))
        .setProperty("editable","false")
        .getObject();
    SliderConsigna = (JPanel) 
        addElement(new ControlPanel(),"SliderConsigna")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","PanelSliders")
        .setProperty("layout","GRID:2,1,0,0")
        .getObject();
    // Reference slider bound to betaRefSim, with its range from model methods. It is the only
    // slider created without enabled set to false.
    ConsignaSlider = (JSliderDouble) 
        addElement(new ControlSlider(),"ConsignaSlider")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","SliderConsigna")
        .setProperty("variable","betaRefSim")
        .setProperty("minimum","%_model._method_for_ConsignaSlider_minimum()%")
        .setProperty("maximum","%_model._method_for_ConsignaSlider_maximum()%")
        .getObject();
    numerico3 = (JPanel) 
        addElement(new ControlPanel(),"numerico3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","SliderConsigna")
        .setProperty("layout","HBOX")
        .getObject();
    nombreConsigna = (JLabel) 
        addElement(new ControlLabel(),"nombreConsigna")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","numerico3")
        .setProperty("text",_simulation.translateString("View.nombreConsigna.text","\"Rerefence=\""))
        .getObject();
    // Field bound to betaRef with one decimal. Unlike the alpha and beta fields, editable is never
    // set here.
    valorAConsigna = (JTextField) 
        addElement(new ControlParsedNumberField(),"valorAConsigna")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","numerico3")
        .setProperty("variable","betaRef")
        .setProperty("format",_simulation.translateString("View.valorAConsigna.format","\"0.0\""))
        .getObject();
    // Centred flow row with a lowered etched border. It receives the status label, play/pause and
    // reset buttons, the period label and field, and the view-choice radios, in that order.
    buttonsPanel = (JPanel) 
        addElement(new ControlPanel(),"buttonsPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","slidersAndButtonsPanel")
        .setProperty("layout","FLOW:center,0,0")
        .setProperty("borderType","LOWERED_ETCHED")
        .getObject();
    // Label whose text is the translated value of status and whose colour is bound to
    // ColourStatus, so the model controls both.
    Conectado = (JLabel) 
        addElement(new ControlLabel(),"Conectado")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("text",_simulation.translateString("View.Conectado.text","%status%"))
        .setProperty("visible","true")
        .setProperty("foreground","ColourStatus")
        .getObject();
    // The on and off images and actions pair up: the on state shows the play image and runs the
    // actionOn method, and the off state the pause image and actionOff.
    playPauseButton = (JButton) 
        addElement(new ControlTwoStateButton(),"playPauseButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("enabled","true")
        .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
        .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
        .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
        .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
        .getObject();
    // Reset button that calls the model's reset action method.
    resetButton = (JButton) 
        addElement(new ControlButton(),"resetButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
        .setProperty("enabled","true")
        .setProperty("action","_model._method_for_resetButton_action()")
        .getObject();
    // The element chain continues in createControl50, which must run after this point because its
    // first elements name buttonsPanel, created above, as their parent.
    createControl50();
  }

  /**
   * Second half of element creation. It adds the period field, the view radios, the plots and the
   * controller editor, naming parents such as buttonsPanel, Top and MainFrame that already exist.
   */
  private void createControl50() { 
    // Label for the period field; its text goes through translateString like the others.
    aFieldLabel = (JLabel) 
        addElement(new ControlLabel(),"aFieldLabel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("text",_simulation.translateString("View.aFieldLabel.text","\"Period(s)=\""))
        .getObject();
    // Editable period field bound to PeriodController and shown with three decimals, so a typed
    // value goes into that view variable.
    aField = (JTextField) 
        addElement(new ControlParsedNumberField(),"aField")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("variable","PeriodController")
        .setProperty("format",_simulation.translateString("View.aField.format","\"0.000\""))
        .setProperty("editable","true")
        .getObject();
    // Vertical box inside buttonsPanel holding the two view radios.
    configView = (JPanel) 
        addElement(new ControlPanel(),"configView")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("layout","VBOX")
        .setProperty("visible","true")
        .getObject();
    // Bound to verGrafico3D and starts selected. noUnselect keeps a click on the selected button
    // from clearing it.
    VistaEn3D = (JRadioButton) 
        addElement(new ControlRadioButton(),"VistaEn3D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","configView")
        .setProperty("variable","verGrafico3D")
        .setProperty("selected","true")
        .setProperty("text",_simulation.translateString("View.VistaEn3D.text","\"3D View\""))
        .setProperty("noUnselect","true")
        .getObject();
    // Bound to verCamara, starts selected and also has noUnselect, so both views begin switched
    // on.
    Camara = (JRadioButton) 
        addElement(new ControlRadioButton(),"Camara")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","configView")
        .setProperty("variable","verCamara")
        .setProperty("selected","true")
        .setProperty("text",_simulation.translateString("View.Camara.text","\"camera\""))
        .setProperty("noUnselect","true")
        .getObject();
    // Vertical box in the centre of Top: the 2 by 2 state plots to the north and the control plot
    // in the centre.
    graphsPanel = (JPanel) 
        addElement(new ControlPanel(),"graphsPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","Top")
        .setProperty("layout","VBOX")
        .getObject();
    // Two-by-two grid holding the Alpha, Beta, Dalpha and Dbeta plots, in the order they are
    // created.
    StatePanel = (JPanel) 
        addElement(new ControlPanel(),"StatePanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","graphsPanel")
        .setProperty("layout","GRID:2,2,0,0")
        .getObject();
    // Alpha plot with X autoscaled and Y fixed to a range from model methods.
    Alpha = (PlottingPanel2D) 
        addElement(new ControlPlottingPanel(),"Alpha")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","StatePanel")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","false")
        .setProperty("minimumY","%_model._method_for_Alpha_minimumY()%")
        .setProperty("maximumY","%_model._method_for_Alpha_maximumY()%")
        .setProperty("title",_simulation.translateString("View.Alpha.title","\"Alpha\""))
        .getObject();
    // Trace drawing alpha against t. It keeps at most PuntosMAX points and joins them with lines.
    alpha = (InteractiveTrace) 
        addElement(new ControlTrace(),"alpha")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Alpha")
        .setProperty("x","t")
        .setProperty("y","alpha")
        .setProperty("maxpoints","PuntosMAX")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","BLUE")
        .getObject();
    // Beta plot set up like Alpha, with its Y range from its own model methods. It receives two
    // traces.
    Beta = (PlottingPanel2D) 
        addElement(new ControlPlottingPanel(),"Beta")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","StatePanel")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","false")
        .setProperty("minimumY","%_model._method_for_Beta_minimumY()%")
        .setProperty("maximumY","%_model._method_for_Beta_maximumY()%")
        .setProperty("title",_simulation.translateString("View.Beta.title","\"Beta\""))
        .getObject();
    // Reference trace of betaRef against t, drawn in green and created before the beta trace on
    // the same plot.
    consignaBeta = (InteractiveTrace) 
        addElement(new ControlTrace(),"consignaBeta")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Beta")
        .setProperty("x","t")
        .setProperty("y","betaRef")
        .setProperty("maxpoints","PuntosMAX")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","GREEN")
        .getObject();
    // Response trace of beta against t, drawn in blue on the Beta plot.
    beta = (InteractiveTrace) 
        addElement(new ControlTrace(),"beta")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Beta")
        .setProperty("x","t")
        .setProperty("y","beta")
        .setProperty("maxpoints","PuntosMAX")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","BLUE")
        .getObject();
    // Dalpha plot with both axes autoscaled; its Y range starts at -10 to 10.
    Dalpha = (PlottingPanel2D) 
        addElement(new ControlPlottingPanel(),"Dalpha")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","StatePanel")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","true")
        .setProperty("minimumY","-10")
        .setProperty("maximumY","10")
        .setProperty("title",_simulation.translateString("View.Dalpha.title","\"Dalpha\""))
        .getObject();
    // Trace of dalpha against t with the same point limit and line settings as the other traces.
    dalpha = (InteractiveTrace) 
        addElement(new ControlTrace(),"dalpha")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Dalpha")
        .setProperty("x","t")
        .setProperty("y","dalpha")
        .setProperty("maxpoints","PuntosMAX")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","BLUE")
        .getObject();
    // Dbeta plot set up like Dalpha.
    Dbeta = (PlottingPanel2D) 
        addElement(new ControlPlottingPanel(),"Dbeta")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","StatePanel")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","true")
        .setProperty("minimumY","-10")
        .setProperty("maximumY","10")
        .setProperty("title",_simulation.translateString("View.Dbeta.title","\"Dbeta\""))
        .getObject();
    // Trace of dbeta against t on the Dbeta plot.
    dbeta2 = (InteractiveTrace) 
        addElement(new ControlTrace(),"dbeta2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","Dbeta")
        .setProperty("x","t")
        .setProperty("y","dbeta")
        .setProperty("maxpoints","PuntosMAX")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","BLUE")
        .getObject();
    // Plot of the control signal, with X autoscaled and Y fixed from -10 to 10.
    control_u = (PlottingPanel2D) 
        addElement(new ControlPlottingPanel(),"control_u")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","graphsPanel")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","false")
        .setProperty("minimumY","-10")
        .setProperty("maximumY","10")
        .setProperty("title",_simulation.translateString("View.control_u.title","\"Control u\""))
        .getObject();
    // Trace of u against t, limited to PuntosMAX points.
    control = (InteractiveTrace) 
        addElement(new ControlTrace(),"control")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","control_u")
        .setProperty("x","t")
        .setProperty("y","u")
        .setProperty("maxpoints","PuntosMAX")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","BLUE")
        .getObject();
    // Panel along the bottom of MainFrame, with the code area in its centre and the options row at
    // its south edge.
    controlerPanel = (JPanel) 
        addElement(new ControlPanel(),"controlerPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","MainFrame")
        .setProperty("layout","BORDER:0,0")
        .getObject();
    // Code editor area whose title names the controller form and whose height is set by the
    // translated size "0,150". Its text colour follows colorControllerText.
    areaTexto = (JTextArea) 
        addElement(new ControlTextArea(),"areaTexto")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","controlerPanel")
        .setProperty("title",_simulation.translateString("View.areaTexto.title","\"u=Controller(alpha, beta, dalpha, dbeta, betaRef)\""))
        .setProperty("size",_simulation.translateString("View.areaTexto.size","\"0,150\""))
        .setProperty("foreground","colorControllerText")
        .getObject();
    // Centred flow row holding the edit, save, load and apply buttons and the controller choice
    // box.
    optionsPanel = (JPanel) 
        addElement(new ControlPanel(),"optionsPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","controlerPanel")
        .setProperty("layout","FLOW:center,0,0")
        .getObject();
    // Edit button whose enabled state comes from a model method, so the model decides when editing
    // is allowed.
    edit = (JButton) 
        addElement(new ControlButton(),"edit")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","west")
        .setProperty("parent","optionsPanel")
        .setProperty("text",_simulation.translateString("View.edit.text","\"Edit\""))
        .setProperty("enabled","%_model._method_for_edit_enabled()%")
        .setProperty("action","_model._method_for_edit_action()")
        .getObject();
    // Save button calling the model's save action.
    save = (JButton) 
        addElement(new ControlButton(),"save")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","optionsPanel")
        .setProperty("text",_simulation.translateString("View.save.text","\"Save\""))
        .setProperty("action","_model._method_for_save_action()")
        .getObject();
    // Load button calling the model's load action.
    load = (JButton) 
        addElement(new ControlButton(),"load")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","optionsPanel")
        .setProperty("text",_simulation.translateString("View.load.text","\"Load\""))
        .setProperty("action","_model._method_for_load_action()")
        .getObject();
    // Apply button calling the model's apply action.
    apply = (JButton) 
        addElement(new ControlButton(),"apply")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","optionsPanel")
        .setProperty("text",_simulation.translateString("View.apply.text","\"Apply\""))
        .setProperty("action","_model._method_for_apply_action()")
        .getObject();
    // Vertical box holding the two controller radios.
    config = (JPanel) 
        addElement(new ControlPanel(),"config")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","optionsPanel")
        .setProperty("layout","VBOX")
        .getObject();
    // Bound to DefaultController, with noUnselect set.
    Default = (JRadioButton) 
        addElement(new ControlRadioButton(),"Default")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","config")
        .setProperty("variable","DefaultController")
        .setProperty("text",_simulation.translateString("View.Default.text","\"Default Control\""))
        .setProperty("noUnselect","true")
        .getObject();
    // Second controller radio. Its variable is the literal false, so it is not tied to a model
    // field.
    Custom = (JRadioButton) 
        addElement(new ControlRadioButton(),"Custom")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","config")
        .setProperty("variable","false")
        .setProperty("text",_simulation.translateString("View.Custom.text","\"Student Control\""))
        .setProperty("noUnselect","true")
        .getObject();
  }

  /**
   * Reapplies the literal and translated properties of existing elements without creating any.
   * Properties bound to variables or given by model methods are left to those bindings. Every
   * block flag is then reopened, and the library reset runs last.
   */
  public void reset() { 
    // Title and visibility are set again, so the frame shows the current translation of its title
    // and becomes visible even if it had been hidden.
    getElement("MainFrame")
        .setProperty("title",_simulation.translateString("View.MainFrame.title","\"Frame\""))
        .setProperty("visible","true");
    // Calls with no setter only look the element up and reapply nothing.
    getElement("barraMenu");
    getElement("saveFiles")
        .setProperty("text",_simulation.translateString("View.saveFiles.text","\"Save Files\""));
    getElement("saveData")
        .setProperty("text",_simulation.translateString("View.saveData.text","\"Save Data\""))
        .setProperty("image",_simulation.translateString("View.saveData.image","\"./Images/saveSmall.gif\""));
    getElement("saveImages")
        .setProperty("text",_simulation.translateString("View.saveImages.text","\"Save Graphs\""))
        .setProperty("image",_simulation.translateString("View.saveImages.image","\"./Images/PlottingPanel.gif\""));
    getElement("language")
        .setProperty("text",_simulation.translateString("View.language.text","\"Language\""));
    getElement("english")
        .setProperty("text",_simulation.translateString("View.english.text","\"english\""))
        .setProperty("image",_simulation.translateString("View.english.image","\"./Images/flag_en.png\""));
    getElement("spanish")
        .setProperty("text",_simulation.translateString("View.spanish.text","\"spanish\""))
        .setProperty("image",_simulation.translateString("View.spanish.image","\"./Images/flag_es.png\""));
    getElement("Top");
    getElement("pendulo")
        .setProperty("size",_simulation.translateString("View.pendulo.size","\"400,300\""));
    getElement("panel")
        .setProperty("size",_simulation.translateString("View.panel.size","\"400,300\""));
    // Restores Panel3D's fixed camera and projection settings. Its bound limits, visibility and
    // model-method camera distance are not touched here.
    getElement("Panel3D")
        .setProperty("autoAdjust","false")
        .setProperty("projectionMode","PERSPECTIVE_ON")
        .setProperty("enabledPosition","ANY")
        .setProperty("cameraAzimuth","1.6074459388045335")
        .setProperty("cameraAltitude","0.2541687833999425")
        .setProperty("cameraFocusX","0.0")
        .setProperty("cameraFocusY","0.0")
        .setProperty("cameraFocusZ","30.0")
        .setProperty("cameraRotation","0.0")
        .setProperty("decorationType","NONE")
        .setProperty("moveable","false");
    // Only the literal corner position and drawing style of the box are restored; its Lcubo sizes
    // stay bound.
    getElement("CuboBase")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("z","0")
        .setProperty("fillColor","GRAY")
        .setProperty("drawingLines","true")
        .setProperty("drawingFill","true")
        .setProperty("resolution","1,1,1");
    getElement("plano3D")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("fillColor","200,220,208")
        .setProperty("drawingLines","false")
        .setProperty("resolution","10,10,1")
        .setProperty("depthFactor","1.5");
    getElement("GrupoMotor")
        .setProperty("x","0")
        .setProperty("y","0");
    getElement("cono3D")
        .setProperty("transformation","x:90d")
        .setProperty("fillColor","RED")
        .setProperty("resolution","4,10,2");
    // Restores the Z rotation's origin and enabled state. Its angle stays bound to beta.
    getElement("rotacionZ3D")
        .setProperty("origin","0")
        .setProperty("enabled","true");
    getElement("Motor")
        .setProperty("transformation","x:-90d")
        .setProperty("fillColor","RED")
        .setProperty("resolution","4,20,3");
    getElement("Servo")
        .setProperty("transformation","x:-90d")
        .setProperty("fillColor","BLACK");
    getElement("BaseCircular")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("fillColor","LIGHTGRAY")
        .setProperty("resolution","4,20,3");
    getElement("EjeYbarra");
    getElement("Barra")
        .setProperty("transformation","x:90d")
        .setProperty("fillColor","RED")
        .setProperty("resolution","2,20,10");
    getElement("Eje")
        .setProperty("x","0")
        .setProperty("y","0")
        .setProperty("lineColor","GRAY")
        .setProperty("fillColor","LIGHTGRAY")
        .setProperty("drawingLines","true");
    // Sets the fixed X rotation back to -90; the Y rotation below is only looked up.
    getElement("rotacionX3D")
        .setProperty("angle","-90");
    getElement("rotacionY3D");
    // Restores the camera panel's fixed limits and camera literals; its visibility stays bound to
    // verCamara.
    getElement("Panel3D2")
        .setProperty("minimumX","-1.0")
        .setProperty("maximumX","1.0")
        .setProperty("minimumY","-1.0")
        .setProperty("maximumY","1.0")
        .setProperty("minimumZ","-1.0")
        .setProperty("maximumZ","1.0")
        .setProperty("cameraAzimuth","3.0866874539221896")
        .setProperty("cameraAltitude","-0.14210224219279272")
        .setProperty("cameraFocusX","713.5228259763805")
        .setProperty("cameraFocusY","-3.5")
        .setProperty("cameraFocusZ","1.5")
        .setProperty("cameraRotation","0.0")
        .setProperty("cameraDistanceToScreen","29632.602962799087")
        .setProperty("decorationType","NONE")
        .setProperty("moveable","false");
    // Reapplies the stream's connection, resolution and frame-rate settings. Enabling stays bound
    // to verCamara.
    getElement("remoteARSystem")
        .setProperty("url","http://127.0.0.1:8080/axis-cgi/mjpg/video.cgi")
        .setProperty("resolution","640,480")
        .setProperty("fps","15")
        .setProperty("username","cam")
        .setProperty("password","<password>");
    getElement("slidersAndButtonsPanel");
    getElement("PanelSliders");
    getElement("SliderAlpha");
    // Disables the alpha slider again, as it was when created; BetaSlider below gets the same
    // treatment.
    getElement("AlphaSlider")
        .setProperty("enabled","false");
    getElement("numerico");
    getElement("nombreAlpha")
        .setProperty("text",_simulation.translateString("View.nombreAlpha.text","\"Alpha=\""));
    getElement("valorAlpha")
        .setProperty("format",_simulation.translateString("View.valorAlpha.format","\"0.0\""))
        .setProperty("editable","false");
    getElement("SliderBeta");
    getElement("BetaSlider")
        .setProperty("enabled","false");
    getElement("numerico2");
    getElement("nombreBeta")
        .setProperty("text",_simulation.translateString("View.nombreBeta.text","\"Beta=\""));
    getElement("valorBeta")
        .setProperty("format",_simulation.translateString("View.valorBeta.format","\"0.0\""))
        .setProperty("editable","false");
    getElement("SliderConsigna");
    // ConsignaSlider has no literal property to restore, so it is only looked up.
    getElement("ConsignaSlider");
    getElement("numerico3");
    getElement("nombreConsigna")
        .setProperty("text",_simulation.translateString("View.nombreConsigna.text","\"Rerefence=\""));
    getElement("valorAConsigna")
        .setProperty("format",_simulation.translateString("View.valorAConsigna.format","\"0.0\""));
    getElement("buttonsPanel")
        .setProperty("borderType","LOWERED_ETCHED");
    getElement("Conectado")
        .setProperty("visible","true");
    // Reapplies the play/pause images through translateString. The actions are not set again here.
    getElement("playPauseButton")
        .setProperty("enabled","true")
        .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
        .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("resetButton")
        .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
        .setProperty("enabled","true");
    getElement("aFieldLabel")
        .setProperty("text",_simulation.translateString("View.aFieldLabel.text","\"Period(s)=\""));
    getElement("aField")
        .setProperty("format",_simulation.translateString("View.aField.format","\"0.000\""))
        .setProperty("editable","true");
    getElement("configView")
        .setProperty("visible","true");
    // Both view radios are set selected again, so a reset brings back the initial choice of
    // showing both views.
    getElement("VistaEn3D")
        .setProperty("selected","true")
        .setProperty("text",_simulation.translateString("View.VistaEn3D.text","\"3D View\""))
        .setProperty("noUnselect","true");
    getElement("Camara")
        .setProperty("selected","true")
        .setProperty("text",_simulation.translateString("View.Camara.text","\"camera\""))
        .setProperty("noUnselect","true");
    getElement("graphsPanel");
    getElement("StatePanel");
    getElement("Alpha")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","false")
        .setProperty("title",_simulation.translateString("View.Alpha.title","\"Alpha\""));
    getElement("alpha")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","BLUE");
    getElement("Beta")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","false")
        .setProperty("title",_simulation.translateString("View.Beta.title","\"Beta\""));
    getElement("consignaBeta")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","GREEN");
    getElement("beta")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","BLUE");
    // Restores the Dalpha plot's autoscale flags and its -10 to 10 starting range.
    getElement("Dalpha")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","true")
        .setProperty("minimumY","-10")
        .setProperty("maximumY","10")
        .setProperty("title",_simulation.translateString("View.Dalpha.title","\"Dalpha\""));
    getElement("dalpha")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","BLUE");
    getElement("Dbeta")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","true")
        .setProperty("minimumY","-10")
        .setProperty("maximumY","10")
        .setProperty("title",_simulation.translateString("View.Dbeta.title","\"Dbeta\""));
    getElement("dbeta2")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","BLUE");
    getElement("control_u")
        .setProperty("autoscaleX","true")
        .setProperty("autoscaleY","false")
        .setProperty("minimumY","-10")
        .setProperty("maximumY","10")
        .setProperty("title",_simulation.translateString("View.control_u.title","\"Control u\""));
    getElement("control")
        .setProperty("norepeat","true")
        .setProperty("connected","true")
        .setProperty("color","BLUE");
    getElement("controlerPanel");
    // Re-translates the editor title and size. Its text colour stays bound to colorControllerText.
    getElement("areaTexto")
        .setProperty("title",_simulation.translateString("View.areaTexto.title","\"u=Controller(alpha, beta, dalpha, dbeta, betaRef)\""))
        .setProperty("size",_simulation.translateString("View.areaTexto.size","\"0,150\""));
    getElement("optionsPanel");
    getElement("edit")
        .setProperty("text",_simulation.translateString("View.edit.text","\"Edit\""));
    getElement("save")
        .setProperty("text",_simulation.translateString("View.save.text","\"Save\""));
    getElement("load")
        .setProperty("text",_simulation.translateString("View.load.text","\"Load\""));
    getElement("apply")
        .setProperty("text",_simulation.translateString("View.apply.text","\"Apply\""));
    getElement("config");
    getElement("Default")
        .setProperty("text",_simulation.translateString("View.Default.text","\"Default Control\""))
        .setProperty("noUnselect","true");
    // The Custom radio gets the literal false variable again, as in createControl50.
    getElement("Custom")
        .setProperty("variable","false")
        .setProperty("text",_simulation.translateString("View.Custom.text","\"Student Control\""))
        .setProperty("noUnselect","true");
    // Reopens every block flag before the library reset, so any propagation from here on sends
    // each model value to the view.
    __alpha_canBeChanged__ = true;
    __beta_canBeChanged__ = true;
    __dalpha_canBeChanged__ = true;
    __dbeta_canBeChanged__ = true;
    __filecontent_canBeChanged__ = true;
    __uHist_canBeChanged__ = true;
    __alphaHist_canBeChanged__ = true;
    __betaHist_canBeChanged__ = true;
    __DalphaHist_canBeChanged__ = true;
    __DbetaHist_canBeChanged__ = true;
    __betaRefHist_canBeChanged__ = true;
    __tHist_canBeChanged__ = true;
    __t_real_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __T_jil_canBeChanged__ = true;
    __nextReal_canBeChanged__ = true;
    __PeriodController_canBeChanged__ = true;
    __DefaultController_canBeChanged__ = true;
    __verGrafico3D_canBeChanged__ = true;
    __verCamara_canBeChanged__ = true;
    __status_canBeChanged__ = true;
    __ColourStatus_canBeChanged__ = true;
    __PuntosMAX_canBeChanged__ = true;
    __Lcubo_canBeChanged__ = true;
    __HbaseCircular_canBeChanged__ = true;
    __DbaseCircular_canBeChanged__ = true;
    __Dmotor_canBeChanged__ = true;
    __Lmotor_canBeChanged__ = true;
    __Lservo_canBeChanged__ = true;
    __Heje_canBeChanged__ = true;
    __LpivoteMotor_canBeChanged__ = true;
    __Leje_canBeChanged__ = true;
    __Deje_canBeChanged__ = true;
    __LpivoteEje_canBeChanged__ = true;
    __Lbarra_canBeChanged__ = true;
    __Dbarra_canBeChanged__ = true;
    __LpivoteBarra_canBeChanged__ = true;
    __LpivoteEjeBarra_canBeChanged__ = true;
    __LposteriorMotor_canBeChanged__ = true;
    __AcimutCamara_canBeChanged__ = true;
    __AltitudCamara_canBeChanged__ = true;
    __editCode_canBeChanged__ = true;
    __colorControllerText_canBeChanged__ = true;
    __StudentCode_canBeChanged__ = true;
    __u_canBeChanged__ = true;
    __betaRef_canBeChanged__ = true;
    __betaRefSim_canBeChanged__ = true;
    // The library reset runs only after every element property and every flag has been restored.
    super.reset();
  }

// WARNING: end of generated code.

}
