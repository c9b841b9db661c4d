/*
 * A title message at a fixed screen position whose identity is its type plus unit. equals,
 * hashCode and compareTo all use that pair, so two messages with the same type and unit are
 * treated as equal in sets and maps. Sorting orders them by type, then by unit id.
 */
package sm.client.window.message;

import sm.TitleMessageable;
import sm.client.ClientReferenceData;

public class MessageTitleUnit extends MessageUnit implements Comparable<MessageTitleUnit> {
    public static final String key = "TitleMessage";
	
	protected final MessageTitleType type;
	
	public MessageTitleUnit(TitleMessageable unit, MessageTitleType type, MessageUnitListener listener) {
		super(listener);
		soundTyping.stop();
		setUnit(unit);
		this.type = type;
		colour = 1;
		font = ClientReferenceData.LARGE_FONT2_BOLD;
		typingSound = true;
		setLeft(50);
		setTop(30);
	}

    @Override
    public Object getKey() {
        return key;
    }

    @Override
	public void setCoordinates(double ratio, int time, long topLeftX, long topLeftY) {
		//Do nothing. Coordinates are irrelevant.
	}

	/**
	 * Sets lineIndex to i, blanks entry i of lines and stores s at i in linesBase, so that line is
	 * typed again from the start.
	 */
	public void resetLine(int i, String s) {
		soundTyping.stop();
		this.lineIndex = i;
		this.lines.remove(this.lineIndex);
		lines.add(lineIndex, "");
		this.linesBase.remove(this.lineIndex);
		linesBase.add(lineIndex, s);
	}
	
	public void resetLineFromEnd(int i, String s) {
		// Counts from the last line, so i 0 resets the final line.
		resetLine(lines.size() - 1 - i, s);
	}

	@Override
	public String getName() {
		//Prevent a name being added to the text.
		return null;
	}

	@Override
	public TitleMessageable getUnit() {
		return (TitleMessageable)super.getUnit();
	}

	@Override
	public int compareTo(MessageTitleUnit o) {
		int typeComparison = type.compareTo(o.type);
		if (typeComparison == 0) {
			// Within a type, units are ordered by id difference cast to int.
			return (int)(this.getUnit().getId() - o.getUnit().getId());
		} else {
			return typeComparison;
		}
	}

	@Override
	public String toString() {
		return "MessageTitleUnit [type=" + type + ", unit=" + getUnit() + "]";
	}

	@Override
	public int hashCode() {
		// Combines the same two fields equals compares, so equal messages hash alike.
		return type.hashCode() ^ getUnit().hashCode();
	}


	@Override
	public boolean equals(Object o) {
		if (o instanceof MessageTitleUnit) {
			MessageTitleUnit mtu = (MessageTitleUnit)o;
			if ((this.type == mtu.type) && (this.getUnit().equals(mtu.getUnit()))) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	



}
