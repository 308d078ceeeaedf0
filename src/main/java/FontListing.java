/*
 * Builds a window with two stacked, read-only scrolling text areas describing the installed fonts.
 * The top area lists font family names localized for the default locale, in the order the graphics
 * environment returns them. The bottom area lists each family with its face names from fontFaces,
 * then every system property sorted by key. main sets loc before the first listing reads it.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class FontListing {
	private static GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	private static Locale loc;
	
	public static void main(String[] args) {
		loc = Locale.getDefault();
		JFrame f = new JFrame("Font Listing");
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setLayout(new BorderLayout());
		
		JTextArea taLocalized = new JTextArea();
		JScrollPane spLocalized = new JScrollPane(taLocalized);
		taLocalized.setEditable(false);
		
		String[] fontFamilies = ge.getAvailableFontFamilyNames(loc);
		for (int i = 0; i < fontFamilies.length; ++i) {
			taLocalized.append(fontFamilies[i]);
			taLocalized.append("\n");
		}
		
		JTextArea ta = new JTextArea();
		JScrollPane sp = new JScrollPane(ta);
		ta.setEditable(false);
		
		// The TreeMap returns keys in ascending, case-sensitive String order, so the loop below
		// prints families in that order.
		SortedMap<String,String[]> fonts = fontFaces();
		
		Iterator<String> iter = fonts.keySet().iterator();
		
		while(iter.hasNext()){
			String fontFamily = iter.next();
			String [] fontFaces = fonts.get(fontFamily);
			ta.append(fontFamily);
			ta.append(":  ");
			ta.append(arrayToString(fontFaces));
			ta.append("\n");
		}
		
		Properties p = System.getProperties();
		Set<Object> s = p.keySet();
		// Property keys are typed as Object, so copying them into a String[] works only while
		// every key is a String; otherwise toArray throws ArrayStoreException.
		String[] names = new String[s.size()];
		s.toArray(names);
		Arrays.sort(names);
		
		ta.append("\n");
		for(int i = 0; i < names.length; i++){
			String n = names[i];
			ta.append(n);
			ta.append("=");
			ta.append(p.getProperty(n));
			ta.append("\n");
		}
		// Two rows and one column give each scroll pane an equal share of the window, with the
		// localized names on top.
		JPanel body = new JPanel(new GridLayout(2,1));

		body.add(spLocalized);
		body.add(sp);
		f.add(body, BorderLayout.CENTER);
		f.pack();
		f.setVisible(true);
	}
	
	public static String arrayToString(String[] arg){
		StringBuffer sb = new StringBuffer();
		// Expects at least one element: all but the last get a trailing separator and the last is
		// appended alone, so {"A","B"} gives "A, B".
		for (int i = 0; i < arg.length - 1; ++i) {
			sb.append(arg[i]);
			sb.append(", ");
		}
		sb.append(arg[arg.length - 1]);
		return sb.toString();
	}
	
	// Groups the face names of all installed fonts by family, sorted by family name.
	public static SortedMap<String,String[]> fontFaces(){
		// Faces go into growable lists first because a family's face count is known only after
		// every font has been seen.
		Map<String,List<String>> fontFaceNameLists= new HashMap<String,List<String>>();
		SortedMap<String,String[]> fontFaceNameArrays = new TreeMap<String,String[]>();
		
		Font[] fonts = ge.getAllFonts();
		for (int i = 0; i < fonts.length; ++i) {
			String familyName = fonts[i].getFamily();
			String faceName = fonts[i].getName();
			List<String> list = fontFaceNameLists.get(familyName);
			if(list == null){
				list = new ArrayList<String>(); 
				fontFaceNameLists.put(familyName, list);
			}
			list.add(faceName);
		}
		
		Iterator<String> it = fontFaceNameLists.keySet().iterator();
		
		while(it.hasNext()){
			String familyName = it.next();
			List<String> list = fontFaceNameLists.get(familyName);
			// The HashMap's order doesn't matter here, since the TreeMap sorts families as they
			// are inserted.
			fontFaceNameArrays.put(familyName, list.toArray(new String[list.size()]));
		}
		
		return fontFaceNameArrays;
	}
	
}
