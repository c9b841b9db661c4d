/*
 * Sends a text prompt to the OpenAI image generation endpoint as a hand-built JSON POST, finds the
 * returned image URLs in the response text by string search, then downloads each URL into an
 * ImageIcon. On an HTTP error, the message field of the error stream is pulled out and raised. Any
 * exception during the request or the downloads is logged through Game and rethrown as an
 * SMException.
 */
package sm;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * For generating pictures with an AI client.
 * This one uses OpenAI.
 * 
 */
public class ImageCreatorClientOpenAI {

	private String url = "https://api.openai.com/v1/images/generations";
	/**
	 * Sent as a bearer token in the Authorization header of each request.
	 */
	private String apiKey = "YOUR_API_KEY";
	
	//Image generation model
	private String model = "dall-e-3";

	public List<ImageIcon> getImage(String prompt) {
		// Asks for one image of 1024 by 1024 pixels.
		return getImage(prompt, 1, 1024, 1024);
	}
	
	/**
	 * Request images from image generation AI and load the images into a list.
	 * 
	 * @param prompt
	 * @param qty
	 * @param w the width in pixels
	 * @param h the heigh in pixels
	 * @return
	 */
	public List<ImageIcon> getImage(String prompt, int qty, int w, int h) {
		try {
			List<ImageIcon> imageIcons = new ArrayList<ImageIcon>(qty);
			try {
				URL obj = new URL(url);
				HttpURLConnection connApi = (HttpURLConnection) obj.openConnection();
				connApi.setRequestMethod("POST");
				connApi.setRequestProperty("Authorization", "Bearer " + apiKey);
				connApi.setRequestProperty("Content-Type", "application/json");
				connApi.setDoOutput(true);
				
				//Escape the prompt for use inside a JSON string
				String safePrompt = prompt == null ? null
						: prompt.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
				
				//Construct request
				String body = "{\"model\": \"" + model + "\", "
						+ "\"prompt\": \"" + safePrompt + "\", "
						+ "\"n\": " + qty + ", "
						+ "\"size\": \"" + w + "x" + h + "\"}";
				
				// Goes through debugMsg, so the body is written to the log file, and to standard
				// output only when Game.debug is set.
				Game.debugMsg(body);
				
				try(OutputStream os = connApi.getOutputStream()) {
				    byte[] input = body.getBytes("utf-8");
				    os.write(input, 0, input.length);           
				}
	
				//Capture response
				List<String> imageUrls;
				// A non-success status makes getInputStream throw, which sends control to the
				// catch below, where the error stream is read instead. An exception from
				// extractUrlsFromResponse also lands there.
				try (BufferedReader br = new BufferedReader(new InputStreamReader(connApi.getInputStream()))) {
					StringBuffer response = new StringBuffer();
					String line;
					while ((line = br.readLine()) != null) {
						response.append(line);
					}
					
					String responseText = response.toString();
					imageUrls = extractUrlsFromResponse(responseText, qty);
				} catch (Exception e) {
					//Get error response description and throw it
					try (BufferedReader br = new BufferedReader(new InputStreamReader(connApi.getErrorStream()))) {
						StringBuffer response = new StringBuffer();
						String line;
						while ((line = br.readLine()) != null) {
							response.append(line);
						}
						
						// extractError always throws, so the error passes to the outer catch,
						// which logs the call and raises SMException.
						extractError(response.toString());
						return List.of();
					}
				}
				
				//Download images
				for (String imageUrl : imageUrls) {
					Game.debugMsg("Getting image " + imageUrl);
					
					// Shadows the url field; each image is fetched by a separate read through
					// ImageIO.
					URL url = new URL(imageUrl);
					BufferedImage bufferedImage = ImageIO.read(url);
					imageIcons.add(new ImageIcon(bufferedImage));	
				}
				
				return imageIcons;
			} catch (Exception e) {
				Game.errorMsg(getClass().getSimpleName() + ".getImage(prompt="+prompt+", qty="+qty+", w="+w+", h="+h+")");
				e.printStackTrace();
				throw new SMException("Unable to generate image");
			}
		} catch (Throwable t) {
			throw t;
		}
	}
	
	private static List<String> extractUrlsFromResponse(String response, int qty) {
		List<String> out = new ArrayList<>(qty);

		// A response containing "error:" is turned into an exception instead of being parsed.
		if (response.contains("error:")) {
			extractError(response);
		} else {
			int start;
			int end;
			for (int i = 0; i < qty; i++) {
				// Adding 7 skips the characters url": " so that start lands on the first character
				// of the address. Cutting the response at end makes the next indexOf find the
				// following url.
				start = response.indexOf("url") + 7;
				end = response.indexOf("\"", start);
				out.add(response.substring(start, end));
				response = response.substring(end);
			}
		}
		
		return out;
	}
	
	private static String extractError(String errorText) {
		// Adding 11 skips message": " to reach the start of the message text.
		int start = errorText.indexOf("message") + 11;
		int end = errorText.indexOf("\"", start);
		throw new RuntimeException("Error response: " + errorText.substring(start, end));
	}
}
