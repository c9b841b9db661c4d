/*
 * Manual driver for the image code. main turns on debug output, builds a prompt from fixed entries
 * of ImagePromptGenerator's lists and prints it. imageCreatorTest asks ImageCreatorClientOpenAI
 * for one image and shows every returned icon in a JFrame.
 */
package sm;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Test for the ImageCreatorClient classes.
 * 
 */
public class ImageCreatorTester {

	private static String testPrompt = "a photo of an ancient egyptian blonde female starship commander, in the style of the movie 'star trek'";

	public static void main(String[] args) {
		// With debug set, Game.debugMsg also echoes to standard output as well as to the log file.
		Game.debug = true;
		
		imagePromptGeneratorTest();
	}

	private static void imagePromptGeneratorTest() {
		try {
			// An instance is created before the static lists and getPrompt are read; the instance
			// itself is not kept.
			new ImagePromptGenerator();
			
			List<String> params = List.of(ImagePromptGenerator.sexes.get(1), ImagePromptGenerator.roles.get(0),
					ImagePromptGenerator.styles.get(1), ImagePromptGenerator.hairColours.get(1));
			String prompt = ImagePromptGenerator.getPrompt(params, 1);
			
			System.out.println(prompt);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void imageCreatorTest() {
		//Get image
		ImageCreatorClientOpenAI imageCreator = new ImageCreatorClientOpenAI();
		List<ImageIcon> imageIcons = imageCreator.getImage(testPrompt, 1, 1024, 1024);
		
		if (!imageIcons.isEmpty()) {
			//Display the image in a JFrame
			JFrame frame = new JFrame();
			// Closing the window ends the program.
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

			for (ImageIcon imageIcon : imageIcons) {
				JLabel label = new JLabel(imageIcon);
				frame.add(label);
			}
			
			frame.pack();
			frame.setVisible(true);
			System.out.println("Image successfully downloaded and displayed!");
		} else {
			System.err.println("Failed to download the image.");
		}
	}
}
