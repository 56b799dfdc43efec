/*
 * Shows the experiences offered by the server in a single-selection list and hands the chosen one
 * to a waiting thread. A ListString fills a DefaultListModel, either at construction or through
 * setUpListSelect, which also shows the window. A caller thread then blocks in selectionWaiting,
 * while the button handler on the Swing event thread stores the chosen idExp, sets done and
 * notifies. Closing the window ends the application.
 */
package elbevan;

import java.awt.Image;
import java.awt.Toolkit;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;

import org.caltezo.digexlab.gexlab.ListString;

public class ListExpJFrame extends javax.swing.JFrame
{

    /**
     * Filled from listIdExp in the same order, so a list index also indexes listIdExp.
     */
    DefaultListModel listExpDefault=new DefaultListModel();
    ListString listIdExp;
    /**
     * Guards selectionWaiting, and each load of a list resets it to false, so a new wait blocks
     * until the next selection.
     */
    public boolean done = false;
    public String idExp;
    /**
     * Creates new form ListExpJFrame
     */
    public ListExpJFrame(ListString liIExp)
    {
       done = false;  
       listIdExp=liIExp;       
       Iterator<String> it = listIdExp.iterator();
       while (it.hasNext())
       {
            String s=it.next();
            listExpDefault.addElement(s);
       }

        // The model is filled before initComponents creates jList1 and is attached right after.
        initComponents();
        jList1.setModel(listExpDefault); 
    }

    /**
     * Loads the experiences offered by the server and shows the window.
     */
    public void setUpListSelect(ListString liIExp)
    {
       done = false;
       listIdExp=liIExp;
       // The same model object is cleared and refilled, so entries from an earlier list do not
       // remain.
       listExpDefault.clear();
       Iterator<String> it = listIdExp.iterator();
       while (it.hasNext())
       {
            listExpDefault.addElement(it.next());
       }
       jList1.setModel(listExpDefault);
       setVisible(true);
    }
    
    
   /**
    * The calling thread blocks on this frame's monitor until a selection is done. It must not be
    * the Swing event thread, because the button handler runs there. An interrupt returns early.
    */
   public synchronized void selectionWaiting() {
    try {
        // Looping rather than a single wait means a wakeup that arrives while done is still false
        // just waits again.
        while (!done)
            wait();
    } catch (InterruptedException ex) {
        System.out.println("Error selectionWaiting");
    }
}

public synchronized void notifySelection() {
    // notify wakes only one waiting thread. idExp and done are assigned before this call, so the
    // woken thread can read them.
    notify();
}
   public boolean getDone(){
        return done;
   }
   
  @Override
    public Image getIconImage() {
        // The icon is loaded from the classpath through the system class loader. It needs
        // elbevan/resources/SARLAB32.png to be present.
        Image retValue = Toolkit.getDefaultToolkit().getImage(ClassLoader.getSystemResource("elbevan/resources/SARLAB32.png"));

        return retValue;
    }
  

    

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        jScrollPane1 = new javax.swing.JScrollPane();
        jList1 = new javax.swing.JList();
        jButton1 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();

        // Closing the window exits the application after the windowClosing listener below has run.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("SARLAB");
        setBackground(new java.awt.Color(255, 204, 102));
        // Uses the overridden getIconImage, which loads the icon from the classpath.
        setIconImage(getIconImage());
        // Fixed-size window: at least 406 x 296 and not resizable.
        setMinimumSize(new java.awt.Dimension(406, 296));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosed(java.awt.event.WindowEvent evt)
            {
                formWindowClosed(evt);
            }
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                formWindowClosing(evt);
            }
        });

        // Only one experience can be selected at a time.
        jList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jList1);

        jButton1.setText("Seleccionar");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 204, 102));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setText("Panel de selección de experiencia del sistema SARLAB");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addContainerGap(19, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane is at least 386 wide and fixed at 175 high, and the button sits 157
        // pixels from the right edge of its column.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 386, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jButton1)
                        .addGap(157, 157, 157))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 175, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jButton1)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        // The anchor index is -1 when nothing has been selected; otherwise it indexes listIdExp,
        // because the model was filled in the same order.
        int ind = jList1.getAnchorSelectionIndex();
        if (ind != -1 )
        {
             idExp = listIdExp.get(ind);
            System.out.println(idExp);
            // Nothing here hides the window after a selection.
            done = true;
            notifySelection();
        } else
        {
            // With nothing selected, a warning appears and done stays false, so the waiting thread
            // keeps waiting.
            JOptionPane.showMessageDialog(null, "Debe seleccionar una experiencia \n", "Error en la selección ", JOptionPane.WARNING_MESSAGE);
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowClosing
    {//GEN-HEADEREND:event_formWindowClosing
        // Only logs; the default close operation then ends the application.
        System.out.println("fin");
    }//GEN-LAST:event_formWindowClosing

    private void formWindowClosed(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowClosed
    {//GEN-HEADEREND:event_formWindowClosed
        this.setVisible(false);
    }//GEN-LAST:event_formWindowClosed



    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    /**
     * Static, so every instance shares this field, and each new frame's initComponents points it
     * at that frame's new list.
     */
    public static javax.swing.JList jList1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables
}
