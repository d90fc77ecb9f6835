package ar.com.rr.xsb.common.loader;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class CSVFileLoader {

	/** Load the file */
	public static List<String[]> loadFile(byte [] buffer,int size, int columns) throws IOException{
		// Lines are split on '\n' only, so a '\r' before it stays in the values. Text after the
		// last newline forms a final row, and none when the file ends with '\n'.
		FastUniList list = new FastUniList();
		String temp = new String(buffer,0,size,"UTF-8");
		char [] chars = temp.toCharArray();
		int prev =0;
		final int len = chars.length;
		String [] values;
		String line;
		for(int i=prev;i<len;i++){
			if(chars[i]=='\n'){
				line = new String(chars,prev,i-prev);
				prev = i + 1 ;
				values = CSVUtil.split(';', line, columns);
				list.add(values);
			}
		}
		if(prev<len){
			line = new String(chars,prev,len-prev);
			values = CSVUtil.split(';', line, columns);
			list.add(values);
		}
		return list;
	}
	
	/** Load the file */
	public static List<String> loadSingleColumnFile(byte [] buffer,int size) throws IOException{
		List<String> list = new LinkedList<String>();
		String temp = new String(buffer,0,size,"UTF-8");
		char [] chars = temp.toCharArray();
		int prev =0;
		final int len = chars.length;
		String line;
		for(int i=prev;i<len;i++){
			if(chars[i]=='\n'){
				line = new String(chars,prev,i-prev);
				prev = i + 1 ;
				list.add(line);
			}
		}
		if(prev<len){
			line = new String(chars,prev,len-prev);
			list.add(line);
		}
		return list;
	}

}
