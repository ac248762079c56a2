/*
 * Sends log messages to Android logcat and, when file saving is on, also appends them with a
 * timestamp to files in a directory built from the project tag. Every level method ends up in its
 * three-argument form. That form puts the project tag in place of an empty tag, calls `Log`, and
 * passes a formatted line to `saveLogToFile`. All state is static and shared: the open file and
 * stream, a byte count that starts a new file once it passes `s_FileSize` KB, and the `mFiles`
 * name list, which `checkFileCache` trims to `s_FileCount` by deleting entries from the front.
 * Nothing is logged until `setLogEnabled(true)` or `setSaveLogToFileEnabled` is called.
 */
package com.velvara.logmodule;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LogHelperEx {

	/**
	 * Used as the fallback tag and as the directory name under /sdcard.
	 */
	private static String projectTag = "DSS";
	private static boolean isLogEnabled = false;
	private static boolean isSavleLogTofileEnabled = false;
	/**
	 * Built once from the default tag, and rebuilt only by `setProjectTag`.
	 */
	private static String s_saveLogFilePath = "/sdcard/"+projectTag+"/log/";
	/**
	 * Bytes written to the current stream since it was opened. It is reset to 0 whenever a new
	 * stream is opened.
	 */
	private static long saveLogCount = 0l;
	private static File s_file = null;
	private static FileOutputStream s_outStream=null;
	private static boolean s_isSingleFile = true;
	/**
	 * Size in KB. With 500, a new file is started once the count passes 500 * 1024 = 512000 bytes.
	 */
	private static int s_FileSize = 500;
	private static int s_FileCount = 1000;
	/**
	 * Holds bare file names, not paths. `checkFileCache` joins them with `s_saveLogFilePath`
	 * before deleting.
	 */
	private static List<String> mFiles;
	
	public static void v(String tag,String msg,Throwable ex){
		if(isLogEnabled){
			if (TextUtils.isEmpty(tag))
				tag = projectTag;
			Log.v(tag, msg,ex);
			if(isSavleLogTofileEnabled){
				// The two-argument overloads pass a null throwable, and
				// `Log.getStackTraceString(null)` returns "", so the line ends right after the
				// newline.
				saveLogToFile("tag:"+tag+"\tlog:"+msg+"\n"+Log.getStackTraceString(ex));
			}
		}		
	}

	public static void d(String tag,String msg,Throwable ex){
		if(isLogEnabled){
			if (TextUtils.isEmpty(tag))
				tag = projectTag;
			Log.d(tag, msg,ex);
			if(isSavleLogTofileEnabled){
				saveLogToFile("tag:"+tag+"\tlog:"+msg+"\n"+Log.getStackTraceString(ex));
			}
		}		
	}

	public static void i(String tag,String msg,Throwable ex){
		if(isLogEnabled){
			if (TextUtils.isEmpty(tag))
				tag = projectTag;
			Log.i(tag, msg,ex);
			if(isSavleLogTofileEnabled){
				saveLogToFile("tag:"+tag+"\tlog:"+msg+"\n"+Log.getStackTraceString(ex));
			}
		}		
	}

	public static void w(String tag,String msg,Throwable ex){
		if(isLogEnabled){
			if (TextUtils.isEmpty(tag))
				tag = projectTag;
			Log.w(tag, msg,ex);
			if(isSavleLogTofileEnabled){
				saveLogToFile("tag:"+tag+"\tlog:"+msg+"\n"+Log.getStackTraceString(ex));
			}
		}		
	}

	public static void e(String tag,String msg,Throwable ex){
		if(isLogEnabled){
			if (TextUtils.isEmpty(tag))
				tag = projectTag;
			Log.e(tag, msg,ex);
			if(isSavleLogTofileEnabled){
				saveLogToFile("tag:"+tag+"\tlog:"+msg+"\n"+Log.getStackTraceString(ex));
			}
		}		
	}
	
	public static void v(String tag,String msg){
		v(tag, msg, null);
	}

	public static void d(String tag,String msg){
		d(tag, msg, null);
	}

	public static void i(String tag,String msg){
		i(tag, msg, null);
	}

	public static void w(String tag,String msg){
		w(tag, msg, null);
	}

	public static void e(String tag,String msg){
		e(tag, msg, null);
	}
	
	/**
	 * The empty tag makes `v` fall back to `projectTag`.
	 */
	public static void verbose(String msg){
		v("", msg);
	}

	public static void debug(String msg){
		d("", msg);
	}

	public static void info(String msg){
		i("", msg);
	}

	public static void warn(String msg){
		w("", msg);
	}

	public static void error(String msg){
		e("", msg);
	}
	
	public static void setLogEnabled(boolean enabled){
		isLogEnabled = enabled;
	}
	
	public static void setProjectTag(String tag){
		projectTag = tag;
		// Changing the tag moves later files to /sdcard/<tag>/log/, but a file that is already
		// open keeps its path until it is rotated.
		s_saveLogFilePath = "/sdcard/"+projectTag+"/log/";
		File dir = new File(s_saveLogFilePath);
		if(!dir.exists()){
			createFilePath(null,s_saveLogFilePath);
		}
		if(mFiles==null){
			mFiles = new ArrayList<String>();
		}
		// Existing file names are appended, so calling this more than once adds the same names
		// again.
		File[] files = dir.listFiles();
		if(files!=null && files.length!=0){
			for(int i=0;i<files.length;i++){
				mFiles.add(files[i].getName());
			}
		}
		// Sorted ascending, so timestamp names of equal length sit oldest-first, and
		// `checkFileCache` removes from index 0.
		Collections.sort(mFiles);
		checkFileCache();
	}
	
	public static void setSaveLogToFileEnabled(boolean enabled){
		// Turning file saving on or off also turns logging on. Disabling file saving does not
		// disable logcat output.
		isLogEnabled = true;
		isSavleLogTofileEnabled = enabled;
	}

	public static void setSingleFileSaveLog(boolean isSingle){
		s_isSingleFile = isSingle;
	}
	
	public static void setSingleFileKBSize(int size){//unit is KB
		s_FileSize = size;
	}
	
	public static void setSaveFileCount(int count){
		s_FileCount = count;
	}
	
	private static void saveLogToFile(String log){
		// The file is created lazily on the first saved line.
		if(s_file==null){
			String fileName = getFileName();
			File directory = new File(s_saveLogFilePath);
			if(!directory.exists()){
				createFilePath(null,s_saveLogFilePath);
			}
			s_file = new File(fileName);
			if(mFiles==null){
				mFiles = new ArrayList<String>();
			}else{
				mFiles.add(s_file.getName());
			}
			checkFileCache();
		}
		try {
			// The check runs before each write, so a file can go past the limit by one entry
			// before the next call starts a new one.
			if(saveLogCount > s_FileSize*1024L){
				if(s_outStream!=null){
					s_outStream.close();
				}
				// In single-file mode `getFileName` returns the same path, so opening a new
				// `FileOutputStream` on it below truncates the existing content.
				s_file = new File(getFileName());
				s_outStream = null;
				if(mFiles==null){
					mFiles = new ArrayList<String>();
				}
				mFiles.add(s_file.getName());
				checkFileCache();
			}
			if(s_outStream==null){
				s_outStream = new FileOutputStream(s_file); 
				saveLogCount = 0;
			}
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String data = dateFormat.format(new Date(System.currentTimeMillis()));
			byte[] bytes = (data+"\t"+log).getBytes();
			s_outStream.write(bytes);
			saveLogCount += bytes.length;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static String getFileName(){
		if(s_isSingleFile){
			return s_saveLogFilePath+projectTag+".log";
		}else{
			// Multi-file names are millisecond timestamps, e.g. /sdcard/DSS/log/1700000000000.log.
			return (s_saveLogFilePath+System.currentTimeMillis()+".log");
		}
	}
	
	/**
	 * Creates a directory path one segment at a time. It strips a leading "/", creates the first
	 * segment (relative when `inDir` is null, otherwise inside `inDir`), then recurses on the
	 * rest. Trace for "/sdcard/DSS/log/": "sdcard", then "sdcard/DSS", then "sdcard/DSS/log". The
	 * last call stops because its "/" is the final character.
	 */
	private static boolean createFilePath(File inDir, String filePath) {  
	    int index = filePath.indexOf("/");  
	    if (index == -1) {  
	        return false;  
	    }  
	    if (index == 0) {  
	    	String newPath = filePath.substring(1, filePath.length());  
            index = newPath.indexOf("/");
            filePath = newPath;
	    } 
	    String dir = filePath.substring(0, index);  
        File d = null;  
        if (inDir == null) {  
            d = new File(dir);  
        } else {  
            d = new File(inDir.getPath() + "/" + dir);  
        }  
        if (!d.exists()) {  
            if (!d.mkdir())  
                return false;  
        }  
        if (index < filePath.length() - 1) {  
            String newPath = filePath.substring(index + 1, filePath.length());  
            createFilePath(d, newPath);  
        }
        return true;  
    }
	
	/**
	 * Trims the list to `s_FileCount` entries. For example, with 1003 names and a limit of 1000,
	 * the first 3 are removed and each one that exists as a regular file is deleted.
	 */
	private static void checkFileCache(){
		if(mFiles==null || mFiles.size()==0){
			return;
		}
		int totalSize = mFiles.size();
		
		if(totalSize>s_FileCount){
			for(int i =0;i < totalSize - s_FileCount;i++){
				// Each front entry leaves the list, so an empty name or one whose file is gone,
				// such as a duplicate, can't hold up the deletion of the older files behind it.
				String filePath = mFiles.remove(0);
				if(TextUtils.isEmpty(filePath)){
					continue;
				}
				File file = new File(s_saveLogFilePath+filePath);
				if (file.exists()) {  
					if(file.isFile()){
						file.delete();
					}
				}	
			}
		}
	}
}
