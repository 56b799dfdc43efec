/*
 * Shows a Swing login window and hands the typed user name and password to another thread that
 * waits on the frame's monitor. The constructor builds and centres the form; a caller thread then
 * blocks in loginWaiting. When Aceptar is pressed, its handler copies the text field into user and
 * the password field into passwd and then calls notifyLogin, which sets done and wakes the waiter.
 * The two strings are written before the synchronized notifyLogin, so a waiter that acquires the
 * monitor and sees done true also sees both values.
 */
package elbevan;

public class LoginEjsApp extends javax.swing.JFrame
{

    /**
     * Holds the text field content once Aceptar has been pressed; it stays empty until then, and
     * so does passwd.
     */
    public String user = "";
    public String passwd = "";
    /**
     * Wait condition shared with the event thread; nothing sets it back to false, so after one
     * confirmation every later loginWaiting call returns at once.
     */
    boolean done = false;
    /**
     * Creates new form LoginEjsApp
     */
    public LoginEjsApp()
    {
        initComponents();
        // Centring runs after initComponents because pack has already given the frame its size,
        // which the centring uses.
        setLocationRelativeTo(null);
    }

    /**
     * The calling thread blocks until the user confirms user and password. It must not be the
     * Swing event thread, because the button handler runs there.
     */
    public synchronized void loginWaiting() {
        // The loop rechecks done after each wakeup, so the thread only leaves once the button
        // handler has actually set it.
        while (!done) {
            try {
                wait();
            } catch (InterruptedException ex) {
                // On interrupt the method returns with done still false, so user and passwd may
                // still be empty when the caller reads them.
                System.out.println("Error loginWaiting");
                return;
            }
        }
    }

    public synchronized void notifyLogin() {
        // done is set inside the same monitor before notify, so the woken thread's loop check
        // finds it true; notify wakes a single waiting thread.
        done = true;
        notify();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jPasswordField1 = new javax.swing.JPasswordField();
        jButton1 = new javax.swing.JButton();

        // Closing the window ends the whole JVM, so a thread waiting in loginWaiting never sees
        // done set.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("SARLAB");
        setResizable(false);

        jPanel1.setBackground(new java.awt.Color(255, 204, 102));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setText("Acceso al sistema SARLAB");

        // The coloured header panel holds only the title label, padded by container gaps on both
        // axes.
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
                .addContainerGap())
        );

        jLabel2.setText("Usuario");

        jLabel3.setText("Contraseña");

        jButton1.setText("Aceptar");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });

        // Horizontally, the header spans the full width, with a label column beside a field column
        // below it whose fields start at 200 pixels and can grow; the button is aligned to the
        // trailing edge.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jTextField1, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                    .addComponent(jPasswordField1, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                    .addComponent(jButton1, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        // Vertically, the header is followed by the user row and then the password row, each
        // aligned on its baseline, then an 18-pixel gap and the button.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jPasswordField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jButton1)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the frame to its components' preferred sizes; the constructor centres the frame
        // after this.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        user = jTextField1.getText();
        // getPassword returns a char array, which is turned into a String here.
        passwd = new String(jPasswordField1.getPassword());
        // Called only after both fields are stored, so the woken thread reads complete
        // credentials.
        notifyLogin();
    }//GEN-LAST:event_jButton1ActionPerformed



    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPasswordField jPasswordField1;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration//GEN-END:variables
}
