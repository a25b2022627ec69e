/*
 * Holds the server endpoints, remote list names, local folder names and shared preference names
 * for the training content, with separate list and preference names for the Hindi content. Only
 * the three insert endpoints are final. Every other field is a mutable static, so an assignment
 * anywhere changes the value for all later readers in the process.
 */
package org.pelrevik.eanmapp.training;

public class ConstantsUrls {

	public static final String REGISTER_SC = "http://training-server.example/api/services_counts_transactions/insert";

	public static final String REGISTER_P = "http://training-server.example/api/providermaster/insert";

	public static final String REGISTER_L = "http://training-server.example/api/login_transaction/insert";

	/**
	 * A process-wide counter that starts at 0; this class only initializes it.
	 */
	public static int notifyMe = 0;
	
	public static String COUNSELLING_URL = "http://training-server.example/api/";
	public static String COUNSELLING_FILE_URL = "http://training-server.example/";
	public static String VIDEO_JSON_FILE_NAME = "getVideoFiles";
	public static String AUDIO_JSON_FILE_NAME = "getAudioFiles";
	public static String EBOOK_JSON_FILE_NAME = "getEbooksFiles";
	public static String ETUTORIALS_JSON_FILE_NAME = "getETutorialFiles";
	/**
	 * The Hindi list names carry a .txt extension, while the default list names above carry none.
	 */
	public static String VIDEO_JSON_FILE_NAME_HINDI = "videos_hindi.txt";
	public static String AUDIO_JSON_FILE_NAME_HINDI = "audios_hindi.txt";
	public static String EBOOK_JSON_FILE_NAME_HINDI = "eBooks_hindi.txt";
	public static String ETUTORIALS_JSON_FILE_NAME_HINDI = "eTutorials_hindi.txt";
	public static String VIDEO_FOLDER_NAME = "Videos";
	public static String AUDIO_FOLDER_NAME = "Audios";
	public static String EBOOK_FOLDER_NAME = "eBooks";
	public static String ETUTORIALS_FOLDER_NAME = "eTutorials";
	public static String USER_MANUAL_FOLDER_NAME = "";
	public static String BENEFICIARY_WISE_FOLDER_NAME = "";
	
	/**
	 * The first four preference names equal the folder names for the same content, yet they are
	 * separate fields, so renaming one does not rename the other.
	 */
	public static String VIDEO_SHARED_PREFERENCE_NAME = "Videos";
	public static String AUDIO_SHARED_PREFERENCE_NAME = "Audios";
	public static String EBOOK_SHARED_PREFERENCE_NAME = "eBooks";
	public static String ETUTORIALS_SHARED_PREFERENCE_NAME = "eTutorials";
	public static String USER_MANUAL_SHARED_PREFERENCE_NAME = "UserManual";
	public static String BENEFICIARY_WISE_SHARED_PREFERENCE_NAME = "BeneficiaryWise";
	
	public static String VIDEO_SHARED_PREFERENCE_NAME_HINDI = "Videos_hindi";
	public static String AUDIO_SHARED_PREFERENCE_NAME_HINDI = "Audios_hindi";
	public static String EBOOK_SHARED_PREFERENCE_NAME_HINDI = "eBooks_hindi";
	public static String ETUTORIALS_SHARED_PREFERENCE_NAME_HINDI = "eTutorials_hindi";
	public static String USER_MANUAL_SHARED_PREFERENCE_NAME_HINDI = "UserManual_hindi";
	public static String BENEFICIARY_WISE_SHARED_PREFERENCE_NAME_HINDI = "BeneficiaryWise_hindi";
}
