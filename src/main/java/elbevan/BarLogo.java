/*
 * Shows a window with a status label and a progress bar that fills over a given number of seconds.
 * inicio starts a ProgresaThread that runs retardation off the event thread. retardation sleeps in
 * 100 ms steps and posts each percentage to the bar through EventQueue.invokeLater. endProgress
 * sets the end flag from another thread; this stops the loop early, fills the bar, waits about
 * three seconds and disposes the window. If the time runs out first, slow is set instead and the
 * window stays open.
 */
package elbevan;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.JLabel;

public class BarLogo extends javax.swing.JFrame{
	/**
	 * Volatile because endProgress writes it on one thread while retardation polls it on
	 * ProgresaThread.
	 */
	volatile boolean end=false;
	public boolean slow=false;

	public String urlLogo = "http://203.0.113.10/logoSARLAB.png";
	public String pathLogo = "_ejs_library/resources/logoSARLAB.png";
	public String urlIcon = "http://203.0.113.10/SARLAB32.png";
	public String pathIcon = "_ejs_library/resources/SARLAB32.png";
	
	public BarLogo(){
		initComponents();
		this.setLocationRelativeTo(null);
		end=false;
	}

	/**
	 * The class-path resource is used first, and the remote URL is tried only when pathIcon is not
	 * found. A malformed URL leaves the icon unchanged.
	 */
	public void iconLoad(){
		URL url = ClassLoader.getSystemResource(pathIcon);
		System.out.println(String.valueOf(ClassLoader.getSystemResource(""))); //INFO_SESION
		if (url==null) try{url = new URL(urlIcon);} catch (java.net.MalformedURLException ex) {url = null;}
       	if (url!=null) {
			Image retValue = Toolkit.getDefaultToolkit().getImage(url);
			System.out.println(url.toString());
			setIconImage(retValue);
		}
	}

	public void logoLoad(){
		URL url = ClassLoader.getSystemResource(pathLogo);
		if (url==null) try{url = new URL(urlLogo);} catch (java.net.MalformedURLException ex) {url = null;}
		System.out.println(String.valueOf(ClassLoader.getSystemResource(""))); //INFO_SESION
	}		

	/**
	 * Returns the fixed class-path icon when that resource exists; otherwise it returns whatever
	 * icon the frame already holds.
	 */
	public Image getIconImage() {
		URL url = ClassLoader.getSystemResource("_ejs_library/resources/SARLAB32.png");
		return url != null ? Toolkit.getDefaultToolkit().getImage(url) : super.getIconImage();
	}
  
	public void setStatus(String stat){
    jLabelFase.setText(stat);
  }	
	
  private void initComponents() {//GEN-BEGIN:initComponents
    // <editor-fold defaultstate="collapsed"> //GEN-HEADEREND:initComponents
    ProgressBar = new javax.swing.JProgressBar();
    jLabelFase = new JLabel();

    // The close button is ignored, so retardation's dispose after endProgress is what closes the
    // window here.
    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

    ProgressBar.setStringPainted(true);

    jLabelFase.setFont(new java.awt.Font("Tahoma", 1, 11));
    jLabelFase.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabelFase.setText("SARLAB: Connecting ....");

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(jLabelFase, javax.swing.GroupLayout.DEFAULT_SIZE, 383, Short.MAX_VALUE)
          .addComponent(ProgressBar, javax.swing.GroupLayout.DEFAULT_SIZE, 383, Short.MAX_VALUE))
        .addContainerGap())
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addComponent(jLabelFase)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(ProgressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 41, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    pack();
  }// </editor-fold>//GEN-END:initComponents
	public  void  endProgress(){	end=true;	}

	public void delay(int ret){
		try{
			Thread.sleep(ret);
		} catch(InterruptedException ex){
			System.out.println("Error en delay");
		}
	}

	/**
	 * t is in seconds and the percentage uses integer math. For example, with t=5 and 2500 ms
	 * elapsed, rt = 100*2500/5000 = 50. val is copied into a final local because the lambda runs
	 * later on the event thread.
	 */
	public void retardation(int t){
		long t0,t1,t2,dura,dt,rt;
		int val;
		dura=t*1000L;//Dura Es en segundos. 
		t0=t1=System.currentTimeMillis();
		t2=t0+dura;
		while(t1<t2){
			dt=t1-t0;
			rt=100*dt/dura;// es el porcentaje = valor
			t1=System.currentTimeMillis();
			val=(int)rt;
			// se espera apegarme lo mas posible a la duracion de la barra
			delay(100);
			 final int value = val;
			 java.awt.EventQueue.invokeLater(() -> ProgressBar.setValue(value));
			 if(end) break;
		}
		// On an early finish, the bar shows 100 and holds for about three seconds before the
		// window closes. On a timeout, slow is set and the window stays open.
		if(end){
      java.awt.EventQueue.invokeLater(() -> ProgressBar.setValue(100));
			t1=System.currentTimeMillis();
			t2=t1+3*1000;
			while(t1<t2){
		   t1=System.currentTimeMillis();
			 delay(100);
			}
			this.dispose();
		}else{
			slow=true;
		}
	}
	/**
	 * Returns at once, because the thread starts itself in its own constructor.
	 */
	public void inicio(int dura){
	  new ProgresaThread(dura,this);
	}
	public static void main(String args[]) {
    java.awt.EventQueue.invokeLater(new Runnable() {
      public void run() {
        BarLogo bl= new BarLogo();
        bl.setVisible(true);
        bl.inicio(5);
      }
    });
  }

	/**
	 * Its constructor calls start(), so creating one is enough to run retardation in the
	 * background.
	 */
	class ProgresaThread extends Thread {
	  BarLogo barra;
		int dura;
	  public ProgresaThread(int dura, BarLogo barr) {
      barra=barr;
			this.dura=dura;
			start();
	  }
    public void run(){
			barra.retardation(dura);
		}
	}

	/**
	 * This static field is shared by all instances and assigned anew by each initComponents.
	 */
	public static javax.swing.JProgressBar ProgressBar;
  private javax.swing.JLabel jLabelFase;
}
