/*
 * Maps a pair of booleans to one of four constants with the first input as the high bit, so
 * get(true,false) yields code 0b10, which is TF, and its value() is 2.
 */
package fenveVio;

public enum StepValueType {
	FF,
	FT,
	TF,
	TT;

	public int value(){
		return ordinal();
	}

	public static StepValueType get(boolean in1value, boolean in2value) {

		int valx = (in1value)?0b10:0b00;
		int valy = (in2value)?0b01:0b00;
		int v=valx|valy;
		StepValueType type = FF; // 0b00
		switch(0b11&v) {
		case 0b00: type =  FF; break;
		case 0b01: type =  FT; break;
		case 0b10: type =  TF; break;
		case 0b11: type =  TT; break;
		}
		return type;
	}
}
