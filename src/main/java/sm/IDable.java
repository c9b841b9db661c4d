package sm;

/**
 * Something that has an ID.
 * 
 */
public interface IDable {
	
	/**
	 * @return the ID
	 */
	public long getId();
	
	/**
	 * @param id the ID.
	 */
	public void setId(long id);
}
