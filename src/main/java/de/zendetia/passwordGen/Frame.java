/*
 * Runs a Swing window that shows a generated password in a text field and regenerates it from a
 * button, a length spinner and one checkbox per character group. One shared PasswordGen holds the
 * state: the spinner writes its length, and the checkboxes write straight into its activation
 * array. Each event then calls genPass to refresh the field. The constructor must build every
 * component before calling init, because init wires listeners onto them and creates the generator
 * that genPass reads.
 */
package de.zendetia.passwordGen;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SpringLayout;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Frame extends JFrame {
	
	private static final long serialVersionUID = 796818925968037119L;
	
	private JPanel contentPane;
	private JTextField textField;
	/**
	 * Created in init, so genPass before init would fail on a null generator.
	 */
	private PasswordGen gen;
	private JPanel panel;
	private JSpinner spinner;
	private JButton btnNewButton;
	

	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Frame frame = new Frame();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public Frame() {
		setMinimumSize(new Dimension(400, 200));
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLocationRelativeTo(null);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		
		btnNewButton = new JButton("Generieren");
		SpringLayout sl_contentPane = new SpringLayout();
		sl_contentPane.putConstraint(SpringLayout.NORTH, btnNewButton, 10, SpringLayout.NORTH, contentPane);
		// Button spans from 200 to 10 pixels left of the pane's east edge, a fixed 190-pixel width
		// pinned right, while the text field stretches to fill the space left of it.
		sl_contentPane.putConstraint(SpringLayout.WEST, btnNewButton, -200, SpringLayout.EAST, contentPane);
		sl_contentPane.putConstraint(SpringLayout.EAST, btnNewButton, -10, SpringLayout.EAST, contentPane);
		contentPane.setLayout(sl_contentPane);
		
		textField = new JTextField();
		sl_contentPane.putConstraint(SpringLayout.NORTH, textField, 11, SpringLayout.NORTH, contentPane);
		sl_contentPane.putConstraint(SpringLayout.WEST, textField, 9, SpringLayout.WEST, contentPane);
		sl_contentPane.putConstraint(SpringLayout.EAST, textField, -10, SpringLayout.WEST, btnNewButton);
		contentPane.add(textField);
		textField.setColumns(10);
		
		contentPane.add(btnNewButton);
		
		panel = new JPanel();
		// Starts 32 pixels down, below the row holding the text field and button, and stretches to
		// the pane's bottom and right edges.
		sl_contentPane.putConstraint(SpringLayout.NORTH, panel, 32, SpringLayout.NORTH, contentPane);
		sl_contentPane.putConstraint(SpringLayout.WEST, panel, 9, SpringLayout.WEST, contentPane);
		sl_contentPane.putConstraint(SpringLayout.SOUTH, panel, -15, SpringLayout.SOUTH, contentPane);
		sl_contentPane.putConstraint(SpringLayout.EAST, panel, -10, SpringLayout.EAST, contentPane);
		contentPane.add(panel);
		FlowLayout fl_panel = new FlowLayout(FlowLayout.LEFT, 5, 5);
		fl_panel.setAlignOnBaseline(true);
		panel.setLayout(fl_panel);
		
		JLabel lblLnge = new JLabel("Länge");
		panel.add(lblLnge);
		
		spinner = new JSpinner();
		spinner.setPreferredSize(new Dimension(40, 20));
		panel.add(spinner);
		
		init();
	}
	
	public void init() {
		gen = new PasswordGen();
		
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				genPass();
			}
		});
		
		// Starts at the generator's current length (10 by default) with minimum 1, no maximum and
		// step 1, so the spinner cannot set a length below 1.
		spinner.setModel(new SpinnerNumberModel(new Integer(gen.getLen()), new Integer(1), null, new Integer(1)));
		spinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Frame.this.gen.setLen((Integer) spinner.getValue());
				genPass();
			}
		});
		
		for(int i=0; i<gen.getCharParts().length; i++) {
			// One checkbox per character group, labelled with the group's own characters, its
			// initial tick taken from the matching activation flag.
			JCheckBox box = new JCheckBox(gen.getCharParts()[i], gen.getCharAct()[i]);
			panel.add(box);
			
			// Copies i so the anonymous listener captures an effectively final index.
			int pos = i;
			box.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// getCharAct returns the generator's own array, so this write changes which
					// groups the next gen call uses.
					Frame.this.gen.getCharAct()[pos] = box.isSelected();
					genPass();
				}
			});
		}
		
		// Fills the field once at startup.
		genPass();
	}
	
	public void genPass() {
		// gen also copies the result to the system clipboard, so every regeneration replaces the
		// clipboard contents.
		textField.setText(gen.gen());
	}
}
