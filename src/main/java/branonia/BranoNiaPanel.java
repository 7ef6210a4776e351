/*
 * Shows a panel titled "System properties" that lists, in label/value rows, the running JVM's Java
 * version, OS name and version, user name, home directory, working directory and default file
 * encoding. The constructor first calls initComponents to create every label, set the bold
 * captions and build the layout, then fills the value labels from System.getProperty. That order
 * is required: the value fields stay null until initComponents has run. The layout is a two-column
 * GroupLayout, with captions on the left and values on the right, and one baseline-aligned row per
 * property.
 */
package branonia;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class BranoNiaPanel extends JPanel 
{

    /**
     * Fields come in caption/value pairs: the *Label fields (and labelFileEncoding) hold fixed
     * bold text set in initComponents, while the others receive property values in the
     * constructor.
     */
    private JLabel currentDir;
    private JLabel currentDirLabel;
    private JLabel javaVersion;
    private JLabel javaVersionLabel;
    private JLabel labelFileEncoding;
    private JLabel fileEncoding;
    private JLabel osLabel;
    private JLabel osVersion;
    private JLabel user;
    private JLabel userDir;
    private JLabel userDirLabel;
    private JLabel userLabel;

    public BranoNiaPanel()
    {
        // Must come before the setText calls below, since they dereference labels that only exist
        // after this call.
        this.initComponents();
        
        this.javaVersion.setText( System.getProperty("java.version" ) );
        // The name and version are joined with " - ", so "Linux" and "5.15" show as "Linux -
        // 5.15"; string concatenation renders a missing property as "null".
        this.osVersion.setText( System.getProperty("os.name") + " - " + System.getProperty("os.version") );
        this.user.setText( System.getProperty("user.name") );
        // This row shows user.home, while the "Current directory" row gets user.dir on the next
        // line.
        this.userDir.setText( System.getProperty("user.home") );
        this.currentDir.setText( System.getProperty("user.dir") );
        // Replaces the "jLabel2" placeholder text set in initComponents.
        this.fileEncoding.setText( System.getProperty("file.encoding") );
    }

    /**
     * Builds the components and layout only; the value labels stay empty here, apart from
     * fileEncoding's placeholder.
     */
    private void initComponents()
    {
        this.javaVersionLabel = new JLabel();
        this.javaVersion = new JLabel();
        this.osLabel = new JLabel();
        this.osVersion = new JLabel();
        this.userLabel = new JLabel();
        this.userDirLabel = new JLabel();
        this.currentDirLabel = new JLabel();
        this.user = new JLabel();
        this.userDir = new JLabel();
        this.currentDir = new JLabel();
        this.labelFileEncoding = new JLabel();
        this.fileEncoding = new JLabel();

        this.setBorder( BorderFactory.createTitledBorder( "System properties" ) );
        // Each caption gets its own Font instance with identical settings (Tahoma, bold, 11 pt).
        this.javaVersionLabel.setFont( new Font( "Tahoma", Font.BOLD, 11 ) ); 
        this.javaVersionLabel.setText( "Java Version :" );

        this.osLabel.setFont( new Font( "Tahoma", Font.BOLD, 11 ) ); 
        this.osLabel.setText( "Operating System :" );

        this.userLabel.setFont( new Font( "Tahoma", Font.BOLD, 11 ) ); 
        this.userLabel.setText( "User :" );

        this.userDirLabel.setFont( new Font( "Tahoma", Font.BOLD, 11 ) ); 
        this.userDirLabel.setText( "User directory :" );

        this.currentDirLabel.setFont( new Font( "Tahoma", Font.BOLD, 11 ) ); 
        this.currentDirLabel.setText( "Current directory :" );

        this.labelFileEncoding.setFont( new Font( "Tahoma", Font.BOLD, 11 ) ); 
        this.labelFileEncoding.setText( "File encoding : " );

        // Visible only until the constructor overwrites it with file.encoding.
        this.fileEncoding.setText( "jLabel2" );

        // GroupLayout needs every component placed in both the horizontal and the vertical group.
        GroupLayout layout = new GroupLayout( this );
        this.setLayout( layout );
        // Horizontally, a container gap precedes a caption column and then a value column.
        // javaVersionLabel has a preferred width of 108 and may stretch, which sets the caption
        // column's width for the other four captions. The file-encoding caption has its own
        // sequence, followed by a fixed 32-pixel gap. The value column is a non-resizable parallel
        // group in which fileEncoding is held at 168 pixels. The trailing container gap takes up
        // any extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup( GroupLayout.Alignment.LEADING )
            .addGroup( layout.createSequentialGroup()
                .addContainerGap()
                .addGroup( layout.createParallelGroup( GroupLayout.Alignment.LEADING )
                    .addGroup( layout.createSequentialGroup()
                        .addGroup( layout.createParallelGroup( GroupLayout.Alignment.LEADING )
                            .addComponent( javaVersionLabel, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE )
                            .addComponent( osLabel )
                            .addComponent( userLabel )
                            .addComponent( userDirLabel )
                            .addComponent( currentDirLabel ) )
                        .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED ) )
                    .addGroup( layout.createSequentialGroup()
                        .addComponent( labelFileEncoding )
                        .addGap( 32, 32, 32 ) ) )
                .addGroup( layout.createParallelGroup( GroupLayout.Alignment.LEADING, false )
                    .addComponent( currentDir )
                    .addComponent( userDir )
                    .addComponent( user )
                    .addComponent( osVersion )
                    .addComponent( javaVersion )
                    .addComponent( fileEncoding, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE ) )
                .addContainerGap( GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE ) )
        );
        // Vertically, the six baseline-aligned rows follow in fixed order, separated by related
        // gaps; the trailing container gap takes the extra height, so the rows stay at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup( GroupLayout.Alignment.LEADING )
            .addGroup( layout.createSequentialGroup()
                .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                    .addComponent( javaVersionLabel )
                    .addComponent( javaVersion ) )
                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                    .addComponent( osLabel )
                    .addComponent( osVersion ) )
                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                    .addComponent( userLabel )
                    .addComponent( user ) )
                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                    .addComponent( userDirLabel )
                    .addComponent( userDir ) )
                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                    .addComponent( currentDirLabel )
                    .addComponent( currentDir ) )
                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
                    .addComponent( labelFileEncoding )
                    .addComponent( fileEncoding ) )
                .addContainerGap( GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE ) )
        );
    }

}
