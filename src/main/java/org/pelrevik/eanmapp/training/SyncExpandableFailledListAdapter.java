/*
 * Lists records that failed to upload, grouped by record type, and lets the user resend one by
 * tapping the sync icon on its row. Each child row is a comma-separated string whose fields hold a
 * display name, a web-service method name, two XML fragments with the rch_id spliced between them,
 * a mobile_id, the rch_id and a pending-row id. getChildView draws each row and, for the four
 * visit-based methods, records mobile_id plus visit number in a list, so that a later click can
 * check whether the previous visit is also still listed. The click stores the assembled XML and
 * the pending id in fields and starts an AsyncTask that posts the XML through ksoap2; on a
 * "Success" reply the task marks the pending row through the DB adapter. The tasks read those
 * shared fields only when they run, so the fields must not change between a click and the end of
 * its task.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Group positions are hard-coded in the click handler, where 0 to 9 each select one record type
 * and one web-service task, so the header list must be ordered to match.
 */
public class SyncExpandableFailledListAdapter extends BaseExpandableListAdapter
{

	/**
	 * Namespace for every SOAP request; each task also builds its SOAP action by appending the
	 * method name, e.g. NAMESPACE1 + METHOD_NAME_Infant.
	 */
	private	static final String NAMESPACE1 = "http://tempuri.org/";
	/**
	 * Endpoint that every HttpTransportSE in the tasks posts to.
	 */
	private	static final String URL1 = "https://rchrpt.nhm.gov.in/TRCH/webservice.asmx";
	private	static final String SOAP_ACTION = "http://tempuri.org/";
	/**
	 * Raw response XML from the latest call, written and parsed on the worker thread; the PW task
	 * overwrites it with its second response before parsing that one.
	 */
	String resultString,resultString1;
	private Context _context;
	/**
	 * Group titles; getChild and getChildrenCount use each title as the key into _listDataChild,
	 * so every header needs a matching map entry or those lookups throw NullPointerException.
	 */
	private List<String> _listDataHeader; // header titles
	// child data in format of header title, child title
	private HashMap<String, List<String>> _listDataChild;
	/**
	 * Assigned from DBAdapter.getInstance in getChildView, so the click handlers and onPostExecute
	 * depend on at least one row having been drawn, which a click on a row always implies.
	 */
	private DBAdapter mydb;
	/**
	 * Scratch holders for the element last read during XML parsing, shared by getChildView, the
	 * click handler and the worker threads of the tasks.
	 */
	Element Success_line,line,line1,ec_tracking_rch_id,ec_tracking_name;
	private static final String SOAP_ACTION_Server="http://tempuri.org/GetServerRegistrationDetails_Test";
	private static final String METHOD_NAME_Server ="GetServerRegistrationDetails_Test";
	/**
	 * Web-service method names; each task passes its name both as the SoapObject method and,
	 * prefixed with NAMESPACE1, as the SOAP action.
	 */
	private static final String METHOD_NAME_Infant = "SetXmlChildren_pnc";
	private static final String METHOD_NAME_ECReg = "SetXmlEligibleCouple_new";
	private static final String METHOD_NAME_Mother = "SetXmlMother_pnc";
	private static final String METHOD_NAME_Child_reg = "SetXmlChild_registration_new";
	private static final String METHOD_NAME_PWReg = "SetXmlMother_registration_new";
	private static final String METHOD_NAME_PWMedical = "SetXmlMother_medical_new";
	private static final String METHOD_NAME_DirectPW_Reg = "SetXmlPWDirectData_Entry";
	private static final String METHOD_NAME_Delivery = "SetXmlMother_delivery_new";
	private static final String METHOD_NAME_Infant_Details = "SetXmlMother_infant_new";
	private static final String METHOD_NAME_ANC_Details = "SetXmlMother_ANC_new";
	private static final String METHOD_NAME_EC_Tracking = "SetXmlEligibleCouple_tracking";
	/**
	 * Visit number last parsed in getChildView. It keeps its value between rows, so a row whose
	 * method matches none of the four parsing branches, or whose XML fails to parse, displays and
	 * records the number left over from an earlier row.
	 */
	String visits="";
	/**
	 * Pend_id holds parts[7] of the row last clicked; onPostExecute passes it to updatefailed, so
	 * a second click before a task finishes replaces the id that task will mark.
	 */
	String Mobile_Id,Pend_id;
	/**
	 * Reply status of the latest call: reset to "" at the start of each doInBackground, then set
	 * from the last Success element found. "" means no usable reply; "Success", in any letter
	 * case, means the record was accepted.
	 */
	String Success="";
	/**
	 * Request XML per record type, filled in by the click handler and read later by the matching
	 * task on its worker thread.
	 */
	String Dummy_Total_XML,Dummy_EC_XML="",Dummy_Mother_pnc_XML="",MPNC_Visits="",PW_Reg="",PW_Medical="",Success_Medical="";
	String Direct_PW_str = "",Delivery_Xml="",Infant_details_XML="",ANC_details_XML="",dummy_visits,mobile_id,ANC_Visits="",Ec_Tracking_Visits="";
	String Child_XML="",Ec_Tracking_XML="";
	/**
	 * Keys of the form mobile_id + "," + visit number, appended in getChildView for each drawn
	 * SetXmlChildren_pnc row and checked by group 1. Rows are appended again on every redraw, so
	 * keys can repeat; contains() only tests presence, so repeats do not change the outcome.
	 */
	ArrayList<String> infant_list=new ArrayList<String>();
	/**
	 * Same kind of keys for SetXmlMother_pnc rows, checked by group 2.
	 */
	ArrayList<String> mother_list=new ArrayList<String>();
	/**
	 * Same kind of keys for SetXmlEligibleCouple_tracking rows, read from Visit_No and checked by
	 * group 9.
	 */
	ArrayList<String> ec_Tracking_list=new ArrayList<String>();
	/**
	 * Same kind of keys for SetXmlMother_ANC_new rows, read from ANC_No and checked by group 7.
	 */
	ArrayList<String> anc_list=new ArrayList<String>();
	SendMailTask sendMailTask=null;
	Activity activity;
	int Child_Count=0;
	/**
	 * Used in getChildView to draw one fixed thumbnail file into every row's icon.
	 */
	public ImageLoader imageLoader;
	boolean alertIsBeingShown=false;
	

	/**
	 * Stores references to the caller's header list and child map, so later changes the caller
	 * makes to them appear after notifyDataSetChanged.
	 */
	public SyncExpandableFailledListAdapter(Context context,
			List<String> listDataHeader,HashMap<String, List<String>> listChildData)
	{
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;

		imageLoader=new ImageLoader(context);
		sendMailTask=new SendMailTask(activity);
		
	}

	/**
	 * Looks up the header title for the group and returns the child string at that index in its
	 * list; an index outside either list throws IndexOutOfBoundsException.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosititon)
	{
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	/**
	 * The child position serves as the id; hasStableIds returns false, so the list does not rely
	 * on these ids surviving data changes.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	/**
	 * Builds one failed-record row and wires its sync icon. It splits the row string and, for the
	 * four visit-based methods, parses the rebuilt XML to note the visit number in visits and in
	 * the matching list. The click listener reads the row again by position when tapped rather
	 * than using these locals.
	 */
	@SuppressWarnings("unused")
	@Override
	public View getChildView(final int groupPosition,final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent)
	{
		String name,URL,mobile_id,rch_id,msg,msg1,s;
		// Refreshed on every row bind; the click handlers and tasks use whichever instance was
		// stored last.
		mydb=DBAdapter.getInstance(_context);	
		final String childText = (String) getChild(groupPosition, childPosition);
		
		// At least seven comma-separated fields are needed here and eight in the click handler;
		// fewer throw ArrayIndexOutOfBoundsException, and a comma inside any field shifts every
		// later field into the wrong slot.
		String[] parts = childText.split(",");
		name = parts[0];
		s = parts[1];
		URL = parts[2];
		msg = parts[3];
		msg1 = parts[4];
		mobile_id = parts[5];
		rch_id = parts[6];
		
		
// URL holds a web-service method name, matched ignoring case; it picks which tag holds the visit
// number and which list receives the key. Any other method skips parsing and adds nothing to the
// lists.
if(URL.equalsIgnoreCase("SetXmlMother_pnc"))
{
	 // The rch_id is spliced between the two stored fragments to rebuild the request XML; e.g. msg
	 // "<Root><Records><Id>", rch_id "R1" and msg1 "</Id><PNC_No>3</PNC_No></Records></Root>" give
	 // a document whose PNC_No reads 3.
	 String Total_XML = msg + rch_id + msg1;
	 
	 try 
	 {
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				DocumentBuilder db = dbf.newDocumentBuilder();
				InputSource is = new InputSource();
				is.setCharacterStream(new StringReader(Total_XML));

				Document doc = db.parse(is); 
				NodeList nodes = doc.getElementsByTagName("Records");
				
				// With several Records elements the last one's PNC_No wins; with none, the loop
				// does not run and visits keeps its previous value.
				for (int i = 0; i < nodes.getLength(); i++) 
				{
				Element element = (Element) nodes.item(i);

						NodeList name1 = element.getElementsByTagName("PNC_No");
						// item(0) is null when PNC_No is missing; getCharacterDataFromElement then
						// throws NullPointerException, which the catch below absorbs, leaving
						// visits unchanged.
						line = (Element) name1.item(0);
						visits = getCharacterDataFromElement(line).toString();
						
				}
			}
		catch (Exception e) 
			{
				e.printStackTrace();
			}
		
		// Added even when parsing failed, in which case the key carries the previous row's visit
		// number. Example: mobile_id "M7" and PNC_No 3 give "M7,3".
		mother_list.add(mobile_id+","+visits);
	
	}
	else if(URL.equalsIgnoreCase("SetXmlChildren_pnc"))
	{
		String Total_XML = msg + rch_id + msg1;
		
		 try 
		 {
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					DocumentBuilder db = dbf.newDocumentBuilder();
					InputSource is = new InputSource();
					is.setCharacterStream(new StringReader(Total_XML));

					Document doc = db.parse(is); 
					NodeList nodes = doc.getElementsByTagName("Records");
					
					for (int i = 0; i < nodes.getLength(); i++) 
					{
					Element element = (Element) nodes.item(i);

							NodeList name1 = element.getElementsByTagName("PNC_No");
							line = (Element) name1.item(0);
							visits = getCharacterDataFromElement(line).toString();
							
					}
				}
			catch (Exception e) 
				{
					e.printStackTrace();
				}
		 
		// Same PNC_No tag as the mother branch, but the key goes to infant_list, which the group 1
		// click handler checks.
		infant_list.add(mobile_id+","+visits);

	}
	else if(URL.equalsIgnoreCase("SetXmlMother_ANC_new"))
	{
		String Total_XML = msg + rch_id + msg1;
		 
		 try 
		 {
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					DocumentBuilder db = dbf.newDocumentBuilder();
					InputSource is = new InputSource();
					is.setCharacterStream(new StringReader(Total_XML));

					Document doc = db.parse(is); 
					NodeList nodes = doc.getElementsByTagName("Records");
					
					for (int i = 0; i < nodes.getLength(); i++) 
					{
					Element element = (Element) nodes.item(i);

							// ANC rows carry their visit number in ANC_No rather than PNC_No.
							NodeList name1 = element.getElementsByTagName("ANC_No");
							line = (Element) name1.item(0);
							visits = getCharacterDataFromElement(line).toString();
							
					}
				}
			catch (Exception e) 
				{
					e.printStackTrace();
				}
		
		anc_list.add(mobile_id+","+visits);

	}
	
	else if(URL.equalsIgnoreCase("SetXmlEligibleCouple_tracking"))
	{
		// This local shadows the Ec_Tracking_XML field, so drawing rows never changes the XML that
		// the EC tracking task sends.
		String  Ec_Tracking_XML= msg + rch_id + msg1;
		 
		try 
		 {
					DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
					DocumentBuilder db = dbf.newDocumentBuilder();
					InputSource is = new InputSource();
					is.setCharacterStream(new StringReader(Ec_Tracking_XML));

					Document doc = db.parse(is); 
					NodeList nodes = doc.getElementsByTagName("Records");
					
					for (int i = 0; i < nodes.getLength(); i++) 
					{
					Element element = (Element) nodes.item(i);

							NodeList no = element.getElementsByTagName("Visit_No");
							this.line = (Element) no.item(0);
							visits = getCharacterDataFromElement(line)
									.toString();
						
							
					}
				}
			catch (Exception e) 
				{
					e.printStackTrace();
				}
		
		// The EC tracking key uses the Visit_No value, e.g. "M7,2" for mobile_id "M7" and visit 2.
		ec_Tracking_list.add(mobile_id+","+visits);
	}
		
		// Reuses a recycled row view when one is given and inflates synced_records only otherwise;
		// inflating with a null parent means the layout root's own layout parameters are not
		// applied.
		if (convertView == null)
		{
			LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.synced_records, null);
		}	
		
		TextView sync_Name = (TextView) convertView.findViewById(R.id.failed_pending_name);
		TextView  Sync_mobile = (TextView) convertView.findViewById(R.id.failed_pending_mobile);
		TextView failed_sno = (TextView) convertView.findViewById(R.id.failed_slno);
		final ImageView  icon= (ImageView) convertView.findViewById(R.id.list_image);
		ImageView 	Failed_sync = (ImageView) convertView.findViewById(R.id.failed_sync);
		sync_Name.setText("Name :"+name);
		Sync_mobile.setText(rch_id);
		// Either branch shows the text of visits, so a "0" visit and any other value display the
		// same way.
		if(visits.equalsIgnoreCase("0"))
		{
			failed_sno.setText("0");
		}
		else
		{
			failed_sno.setText(visits);
		}
		
		// One fixed path under the external storage root, the same for every row.
		String imgfile=Environment.getExternalStorageDirectory()+"/ejan/1.jpg";
		imageLoader.DisplayThumbnail(imgfile, icon);
		
		// Setting a listener on each bind replaces the one left from the row this view showed
		// before, so a recycled view always resends the record at its current position.
		Failed_sync.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v)
			{
				// The group position picks the record type: 0 EC registration, 1 infant PNC, 2
				// mother PNC, 3 PW registration plus medical, 4 direct PW, 5 delivery, 6 infant
				// details, 7 ANC, 8 child registration, 9 EC tracking. Any other position does
				// nothing.
				int group = groupPosition;
				String childText = (String) getChild(groupPosition, childPosition);
				Log.e("childText", childText);
				Log.e("childData", childText.split(",").toString());
				String name,URL,mobile_id,rch_id,msg,msg1,s;
				
					if(group==1)
					{
						String[] parts = childText.split(",");
						name = parts[0];
						s = parts[1];
						URL = parts[2];
						msg = parts[3];
						msg1 = parts[4];
						mobile_id = parts[5];
						rch_id = parts[6];
						
						// Kept in a field because the task's onPostExecute needs it after this
						// handler has returned.
						Pend_id=parts[7];
						// Assembled the same way as in getChildView and kept in a field for the
						// infant PNC task to send.
						Dummy_Total_XML = msg + rch_id + msg1;
						
						try 
						{
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(Dummy_Total_XML));

									Document doc = db.parse(is); 
									NodeList nodes = doc.getElementsByTagName("Records");
									
									// The last Records element's PNC_No sets dummy_visits; if
									// parsing fails, dummy_visits keeps its previous value, which
									// is null before the first successful parse.
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("PNC_No");
											 line1 = (Element) name1.item(0);
											dummy_visits = getCharacterDataFromElement1(line1).toString();
											
									}
								}
							catch (Exception e) 
								{
									e.printStackTrace();
								}

						Log.e("Preg mobile_id" ,mobile_id);
						Log.e("dummy_visits",dummy_visits);
						String dum=mobile_id+","+dummy_visits;
						// A visit is only resent when the previous visit is not listed among the failed records
						int Visit_count=Integer.parseInt(dummy_visits);
						
						// For visits 2 to 7 the key is built from the previous visit number; e.g.
						// mobile_id "M7" with visit 3 looks up "M7,2", and a hit shows an alert
						// instead of sending.
						if(Visit_count==7)
						{
							int sev1=Visit_count-1;
							String sum1=mobile_id+","+String.valueOf(sev1);
							Log.e("Preg dum6",dum);
							Log.e("sum6", sum1);
							Log.e("sev6", "" + sev1);
							Log.e("Six", Dummy_Total_XML);
							
							// infant_list holds only rows that getChildView has drawn so far, so a
							// previous visit whose row has not yet been drawn is not found.
							if ((infant_list.contains(sum1)))
							{
								
								ShowAlert("Please check 6th visit exists");
								
							}
							else
							{
									CallingFailedInfantWebService();	
									Log.e("Pend_id",Pend_id);
							}
						}
						else if(Visit_count==6)
						{
							int sev1=Visit_count-1;
							String sum1=mobile_id+","+String.valueOf(sev1);
							Log.e("Preg dum5",dum);
							Log.e("sum5", sum1);
							Log.e("sev5", "" + sev1);
							Log.e("Five", Dummy_Total_XML);
							if ((infant_list.contains(sum1)))
							{
								ShowAlert("Please check 5th visit exists");
							}
							else
							{
								CallingFailedInfantWebService();	
								Log.e("Pend_id",Pend_id);
							}
						}
						else if(Visit_count==5)
						{
							int sev1=Visit_count-1;
							String sum1=mobile_id+","+String.valueOf(sev1);
							Log.e("Preg dum4",dum);
							Log.e("sum4", sum1);
							Log.e("sev4", "" + sev1);
							Log.e("Four", Dummy_Total_XML);
							if ((infant_list.contains(sum1)))
							{
								ShowAlert("Please check 4th visit exists");
							}
							else
							{
								CallingFailedInfantWebService();
								Log.e("Pend_id",Pend_id);
							}
						}
						else if(Visit_count==4)
						{
							int sev1=Visit_count-1;
							String sum1=mobile_id+","+String.valueOf(sev1);
							Log.e("Preg dum3",dum);
							Log.e("sum3", sum1);
							Log.e("sev3", "" + sev1);
							Log.e("Three", Dummy_Total_XML);
							if ((infant_list.contains(sum1)))
							{
								ShowAlert("Please check 3rd visit exists");
							}
							else
							{
								CallingFailedInfantWebService();
								Log.e("Pend_id",Pend_id);
							}
						}
						else if(Visit_count==3)
						{
							int sev1=Visit_count-1;
							String sum1=mobile_id+","+String.valueOf(sev1);
							Log.e("Preg dum2",dum);
							Log.e("sum2", sum1);
							Log.e("sev2", "" + sev1);
							Log.e("Two", Dummy_Total_XML);
							if ((infant_list.contains(sum1)))
							{
								ShowAlert("Please check 2nd visit exists");
							}
							else
							{
								CallingFailedInfantWebService();
								Log.e("Pend_id",Pend_id);
							}
						}
						else if(Visit_count==2)
						{
							int sev1=Visit_count-1;
							String sum1=mobile_id+","+String.valueOf(sev1);
							Log.e("Preg dum1",dum);
							Log.e("sum1", sum1);
							Log.e("sev1", "" + sev1);
							Log.e("One", Dummy_Total_XML);
							if ((infant_list.contains(sum1)))
							{
								ShowAlert("Please check 1th visit exists");
							}
							else
							{
								CallingFailedInfantWebService();
								Log.e("Pend_id",Pend_id);
							}
						}
						else if(Visit_count==1)
						{
							
							// Visit 1 has no predecessor, so the test is inverted: the row's own
							// key, "M7,1" for mobile_id "M7", is present whenever getChildView
							// drew this row under SetXmlChildren_pnc and parsed visit 1, and then
							// the record is sent.
							String sum1=mobile_id+","+String.valueOf(Visit_count);
							Log.e("Preg dum1",dum);
							Log.e("sum1", sum1);
							Log.e("sev1", "" + sum1);
							Log.e("One", Dummy_Total_XML);
							if ((infant_list.contains(sum1)))
							{
								CallingFailedInfantWebService();
								Log.e("Pend_id",Pend_id);
							}
							else
							{
								// Reached when the own key is absent, e.g. when the row's method
								// is not SetXmlChildren_pnc and so it never entered infant_list;
								// only a toast appears and nothing is sent.
								Toast.makeText(_context, "Call Infant Visit1 WebService", Toast.LENGTH_SHORT).show();
							}
						}
							
					}	
					
					
					//----------------- EC Registration
					
					else if(group==0)
					{
						// EC registration has no visit-order check; the XML is stored and the task
						// is started straight away.
						String[] parts = childText.split(",");
						name = parts[0];
						s = parts[1];
						URL = parts[2];
						msg = parts[3];
						msg1 = parts[4];
						mobile_id = parts[5];
						rch_id = parts[6];
						Pend_id=parts[7];
						Dummy_EC_XML = msg + rch_id + msg1;
						Log.e("EC Reg XML",""+_listDataChild.size());
						CallingFailedECWebService();
					}
					//PNC Visit
					
					else if(group==2)
					{
						String[] parts = childText.split(",");
						name = parts[0];
						s = parts[1];
						URL = parts[2];
						msg = parts[3];
						msg1 = parts[4];
						mobile_id = parts[5];
						rch_id = parts[6];
						
						Pend_id=parts[7];
						// Mother PNC follows the group 1 flow but with its own XML field,
						// mother_list and the mother PNC task.
						Dummy_Mother_pnc_XML = msg + rch_id + msg1;
						Log.e("Mother PNC XML",Dummy_Mother_pnc_XML.toString());
						 try 
						 {
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(Dummy_Mother_pnc_XML));

									Document doc = db.parse(is); 
									NodeList nodes = doc.getElementsByTagName("Records");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("PNC_No");
											 line1 = (Element) name1.item(0);
											 MPNC_Visits = getCharacterDataFromElement1(line1).toString();
											
									}
								}
							catch (Exception e) 
								{
									e.printStackTrace();
								}
							
							Log.e("Preg mobile_id" ,mobile_id);
							Log.e("MPNC_Visits",MPNC_Visits);
							String dum=mobile_id+","+MPNC_Visits;
							// Same rules as group 1: non-numeric text throws
							// NumberFormatException, and numbers outside 1 to 7 send nothing.
							int Visit_count=Integer.parseInt(MPNC_Visits);
							
							// Example: visit 7 for mobile_id "M7" looks up "M7,6" in mother_list
							// and shows the alert if visit 6 is still listed as failed.
							if(Visit_count==7)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum6",dum);
								Log.e("sum6", sum1);
								Log.e("sev6", "" + sev1);
								Log.e("Six", Dummy_Mother_pnc_XML);
								
								if ((mother_list.contains(sum1)))
								{
									ShowAlert("Please check 6th visit exists");
								}
								else
								{
									Log.e("7th Visit ", "Call WebService");
									CallingFailedMotherWebService();
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==6)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum5",dum);
								Log.e("sum5", sum1);
								Log.e("sev5", "" + sev1);
								Log.e("Five", Dummy_Mother_pnc_XML);
								if ((mother_list.contains(sum1)))
								{
									ShowAlert("Please check 5th visit exists");
								}
								else
								{
									Log.e("6th Visit ", "Call WebService");
									CallingFailedMotherWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==5)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum4",dum);
								Log.e("sum4", sum1);
								Log.e("sev4", "" + sev1);
								Log.e("Four", Dummy_Mother_pnc_XML);
								if ((mother_list.contains(sum1)))
								{
									ShowAlert("Please check 4th visit exists");
								}
								else
								{
									Log.e("5th Visit ", "Call WebService");
									CallingFailedMotherWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==4)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum3",dum);
								Log.e("sum3", sum1);
								Log.e("sev3", "" + sev1);
								Log.e("Three", Dummy_Mother_pnc_XML);
								if ((mother_list.contains(sum1)))
								{
									ShowAlert("Please check 3rd visit exists");
								}
								else
								{
									Log.e("4th Visit ", "Call WebService");
									CallingFailedMotherWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==3)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum2",dum);
								Log.e("sum2", sum1);
								Log.e("sev2", "" + sev1);
								Log.e("Two", Dummy_Mother_pnc_XML);
								if ((mother_list.contains(sum1)))
								{
									ShowAlert("Please check 2nd visit exists");
								}
								else
								{
									Log.e("3th Visit ", "Call WebService");
									CallingFailedMotherWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==2)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum1",dum);
								Log.e("sum1", sum1);
								Log.e("sev1", "" + sev1);
								Log.e("One", Dummy_Mother_pnc_XML);
								if ((mother_list.contains(sum1)))
								{
									ShowAlert("Please check 1th visit exists");
								}
								else
								{
									Log.e("2th Visit ", "Call WebService");
									CallingFailedMotherWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==1)
							{
								
								String sum1=mobile_id+","+String.valueOf(Visit_count);
								Log.e("Preg dum1",dum);
								Log.e("sum1", sum1);
								Log.e("sev1", "" + sum1);
								Log.e("One", Dummy_Mother_pnc_XML);
								// Inverted check for the first visit, as in group 1: the row's own
								// key must be present for the record to be sent.
								if ((mother_list.contains(sum1)))
								{
									Log.e("1th Visit ", "Call WebService");
									CallingFailedMotherWebService();	
									Log.e("Pend_id",Pend_id);
								}
								else
								{
									Toast.makeText(_context, "Call Infant Visit1 WebService", Toast.LENGTH_SHORT).show();
								}
							}
						
							
					}
					//PW Reg
					else if(group==3)
					{
						// PW registration is sent together with the matching medical record, which
						// is looked up by the same mobile_id.
						String[] parts = childText.split(",");
						name = parts[0];
						s = parts[1];
						URL = parts[2];
						msg = parts[3];
						msg1 = parts[4];
						mobile_id = parts[5];
						rch_id = parts[6];
						
						Pend_id=parts[7];
						PW_Reg = msg + rch_id + msg1;
						Log.e("PW XML Data",PW_Reg.toString());
						
						// A null cursor skips the send with no message; a non-null but empty
						// cursor makes moveToFirst return false, and the getString calls then
						// throw CursorIndexOutOfBoundsException.
						Cursor mcursor_pw = mydb.getPWMedicalFailedRecords(mobile_id);
						if (mcursor_pw != null) 
							{
								// Only the first matching row is used when several medical records
								// share the mobile_id.
								mcursor_pw.moveToFirst();
								String pm_mobile_id = mcursor_pw.getString(mcursor_pw.getColumnIndex("mobile_id"));
								String pm_id = mcursor_pw.getString(mcursor_pw.getColumnIndex("id"));
								String pm_msg = mcursor_pw.getString(mcursor_pw.getColumnIndex("msg"));
								String pm_rch_id = mcursor_pw.getString(mcursor_pw.getColumnIndex("rch_id"));
								String pm_msg1 = mcursor_pw.getString(mcursor_pw.getColumnIndex("msg1"));
								String pm_url = mcursor_pw.getString(mcursor_pw.getColumnIndex("url"));
								String pm_message = mcursor_pw.getString(mcursor_pw.getColumnIndex("message"));
								
								Log.e("PM medical",pm_msg + pm_rch_id +pm_msg1);	
								// The medical XML is rebuilt the same way as the row XML: first
								// fragment, record id, second fragment.
								PW_Medical=pm_msg + pm_rch_id + pm_msg1;
								
								// The PW task sends PW_Reg first and PW_Medical second, on one
								// worker thread.
								CallingFailedPWWebservice();
							}
					}
					//Direct PW
					else if(group==4)
					{
						// Direct PW registration is sent without any visit-order check.
						String[] parts = childText.split(",");
						name = parts[0];
						s = parts[1];
						URL = parts[2];
						msg = parts[3];
						msg1 = parts[4];
						mobile_id = parts[5];
						rch_id = parts[6];
						
						Pend_id=parts[7];
						Direct_PW_str = msg + rch_id+ msg1;
						Log.e("Direct_PW",Direct_PW_str.toString());
						CallingFailedDirectPWWebservice();
					}
					
					//Deliver
					else if(group==5)
					{
						// Delivery records are sent without any visit-order check.
						String[] parts = childText.split(",");
						name = parts[0];
						s = parts[1];
						URL = parts[2];
						msg = parts[3];
						msg1 = parts[4];
						mobile_id = parts[5];
						rch_id = parts[6];
						
						Pend_id=parts[7];
						Delivery_Xml= msg + rch_id + msg1;
						Log.e("Delivery XML",Delivery_Xml.toString());
						CallingFailedDeliveryWebService();
						
					}
					
					//Infant Details
					else if(group==6)
					{
						// Infant detail records are sent without any visit-order check.
						String[] parts = childText.split(",");
						name = parts[0];
						s = parts[1];
						URL = parts[2];
						msg = parts[3];
						msg1 = parts[4];
						mobile_id = parts[5];
						rch_id = parts[6];
						
						Pend_id=parts[7];
						Infant_details_XML= msg + rch_id + msg1;
						Log.e("Infant Details XML",Infant_details_XML.toString());
						CallingFailedInfant_DetailsWebService();
					}
					//ANC Visit
					else if(group==7)
					{
						// ANC follows the same visit-order flow, reading ANC_No and checking
						// anc_list.
						String[] parts = childText.split(",");
						name = parts[0];
						s = parts[1];
						URL = parts[2];
						msg = parts[3];
						msg1 = parts[4];
						mobile_id = parts[5];
						rch_id = parts[6];
						
						Pend_id=parts[7];
						ANC_details_XML = msg + rch_id + msg1;
						Log.e("ANCDetails_XML",ANC_details_XML.toString());
						
						
						 try 
						 {
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(ANC_details_XML));

									Document doc = db.parse(is); 
									NodeList nodes = doc.getElementsByTagName("Records");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("ANC_No");
											 line1 = (Element) name1.item(0);
											 ANC_Visits = getCharacterDataFromElement1(line1).toString();
											
									}
								}
							catch (Exception e) 
								{
									e.printStackTrace();
								}
							
							Log.e("Preg mobile_id" ,mobile_id);
							Log.e("MPNC_Visits",ANC_Visits);
							String dum=mobile_id+","+ANC_Visits;
							// Same parseInt rules as the PNC groups: non-numeric text throws, and
							// numbers outside 1 to 7 send nothing.
							int Visit_count=Integer.parseInt(ANC_Visits);
							
							if(Visit_count==7)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum6",dum);
								Log.e("sum6", sum1);
								Log.e("sev6", "" + sev1);
								Log.e("Six", ANC_details_XML);
								
								if ((anc_list.contains(sum1)))
								{
									ShowAlert("Please check 6th visit exists");
								}
								else
								{
									Log.e("7th Visit ", "Call WebService");
									CallingFailedANCWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==6)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum5",dum);
								Log.e("sum5", sum1);
								Log.e("sev5", "" + sev1);
								Log.e("Five", ANC_Visits);
								if ((anc_list.contains(sum1)))
								{
									ShowAlert("Please check 5th visit exists");
								}
								else
								{
									Log.e("6th Visit ", "Call WebService");
									CallingFailedANCWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==5)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum4",dum);
								Log.e("sum4", sum1);
								Log.e("sev4", "" + sev1);
								Log.e("Four", ANC_Visits);
								if ((anc_list.contains(sum1)))
								{
									ShowAlert("Please check 4th visit exists");
								}
								else
								{
									Log.e("5th Visit ", "Call WebService");
									CallingFailedANCWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==4)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum3",dum);
								Log.e("sum3", sum1);
								Log.e("sev3", "" + sev1);
								Log.e("Three", ANC_Visits);
								if ((anc_list.contains(sum1)))
								{
									ShowAlert("Please check 3rd visit exists");
								}
								else
								{
									Log.e("4th Visit ", "Call WebService");
									CallingFailedANCWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==3)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum2",dum);
								Log.e("sum2", sum1);
								Log.e("sev2", "" + sev1);
								Log.e("Two", ANC_Visits);
								if ((anc_list.contains(sum1)))
								{
									ShowAlert("Please check 2nd visit exists");
								}
								else
								{
									Log.e("3th Visit ", "Call WebService");
									CallingFailedANCWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==2)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum1",dum);
								Log.e("sum1", sum1);
								Log.e("sev1", "" + sev1);
								Log.e("One", ANC_Visits);
								if ((anc_list.contains(sum1)))
								{
									ShowAlert("Please check 1th visit exists");
								}
								else
								{
									Log.e("2th Visit ", "Call WebService");
									CallingFailedANCWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==1)
							{
								
								String sum1=mobile_id+","+String.valueOf(Visit_count);
								Log.e("Preg dum1",dum);
								Log.e("sum1", sum1);
								Log.e("sev1", "" + sum1);
								Log.e("One", ANC_Visits);
								// First ANC visit: sent only when its own key was recorded by
								// getChildView.
								if ((anc_list.contains(sum1)))
								{
									Log.e("1th Visit ", "Call WebService");
									CallingFailedANCWebService();	
									Log.e("Pend_id",Pend_id);
								}
								else
								{
									Toast.makeText(_context, "Call ANC1 Visit WebService", Toast.LENGTH_SHORT).show();
								}
							}
						
					}
					//Child Reg
					else if(group==8)
					{
						// Child registration is sent without any visit-order check.
						String[] parts = childText.split(",");
						name = parts[0];
						s = parts[1];
						URL = parts[2];
						msg = parts[3];
						msg1 = parts[4];
						mobile_id = parts[5];
						rch_id = parts[6];
						
						Pend_id=parts[7];
						Child_XML= msg + rch_id + msg1;
						Log.e("Child_XML",Child_XML.toString());
						CallingFailedChildRegWebService();
						
					}
					
					//Ec Tracking
					else if(group==9)
					{
						// Unlike the local in getChildView, this assigns the field, so the EC
						// tracking task sends this XML; the visit number comes from Visit_No.
						String[] parts = childText.split(",");
						name = parts[0];
						s = parts[1];
						URL = parts[2];
						msg = parts[3];
						msg1 = parts[4];
						mobile_id = parts[5];
						rch_id = parts[6];
						
						Pend_id=parts[7];
						Ec_Tracking_XML= msg + rch_id + msg1;
						Log.e("Ec_Tracking_XML",Ec_Tracking_XML.toString());
						
						
						 try 
						 {
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(Ec_Tracking_XML));

									Document doc = db.parse(is); 
									NodeList nodes = doc.getElementsByTagName("Records");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("Visit_No");
											 line1 = (Element) name1.item(0);
											 Ec_Tracking_Visits = getCharacterDataFromElement1(line1).toString();
											
									}
								}
							catch (Exception e) 
								{
									e.printStackTrace();
								}
							
							Log.e("Preg mobile_id" ,mobile_id);
							Log.e("MPNC_Visits",Ec_Tracking_Visits);
							String dum=mobile_id+","+Ec_Tracking_Visits;
							// Same parseInt rules as the other visit groups.
							int Visit_count=Integer.parseInt(Ec_Tracking_Visits);
							
							if(Visit_count==7)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum6",dum);
								Log.e("sum6", sum1);
								Log.e("sev6", "" + sev1);
								Log.e("Six", Ec_Tracking_XML);
								
								if ((ec_Tracking_list.contains(sum1)))
								{
									ShowAlert("Please check 6th visit exists");
								}
								else
								{
									Log.e("7th Visit ", "Call WebService");
									CallingFailedEcTrackingWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==6)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum5",dum);
								Log.e("sum5", sum1);
								Log.e("sev5", "" + sev1);
								Log.e("Five", Ec_Tracking_Visits);
								if ((ec_Tracking_list.contains(sum1)))
								{
									ShowAlert("Please check 5th visit exists");
								}
								else
								{
									Log.e("6th Visit ", "Call WebService");
									CallingFailedEcTrackingWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==5)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum4",dum);
								Log.e("sum4", sum1);
								Log.e("sev4", "" + sev1);
								Log.e("Four", Ec_Tracking_Visits);
								if ((ec_Tracking_list.contains(sum1)))
								{
									ShowAlert("Please check 4th visit exists");
								}
								else
								{
									Log.e("5th Visit ", "Call WebService");
									CallingFailedEcTrackingWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==4)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum3",dum);
								Log.e("sum3", sum1);
								Log.e("sev3", "" + sev1);
								Log.e("Three", Ec_Tracking_Visits);
								if ((ec_Tracking_list.contains(sum1)))
								{
									ShowAlert("Please check 3rd visit exists");
								}
								else
								{
									Log.e("4th Visit ", "Call WebService");
									CallingFailedEcTrackingWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==3)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum2",dum);
								Log.e("sum2", sum1);
								Log.e("sev2", "" + sev1);
								Log.e("Two", Ec_Tracking_Visits);
								if ((ec_Tracking_list.contains(sum1)))
								{
									ShowAlert("Please check 2nd visit exists");
								}
								else
								{
									Log.e("3th Visit ", "Call WebService");
									CallingFailedEcTrackingWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==2)
							{
								int sev1=Visit_count-1;
								String sum1=mobile_id+","+String.valueOf(sev1);
								Log.e("Preg dum1",dum);
								Log.e("sum1", sum1);
								Log.e("sev1", "" + sev1);
								Log.e("One", Ec_Tracking_Visits);
								if ((ec_Tracking_list.contains(sum1)))
								{
									ShowAlert("Please check 1th visit exists");
								}
								else
								{
									Log.e("2th Visit ", "Call WebService");
									CallingFailedEcTrackingWebService();	
									Log.e("Pend_id",Pend_id);
								}
							}
							else if(Visit_count==1)
							{
								
								String sum1=mobile_id+","+String.valueOf(Visit_count);
								Log.e("Preg dum1",dum);
								Log.e("sum1", sum1);
								Log.e("sev1", "" + sum1);
								Log.e("One", Ec_Tracking_Visits);
								// First EC tracking visit: sent only when its own key was recorded
								// by getChildView.
								if ((ec_Tracking_list.contains(sum1)))
								{
									Log.e("1th Visit ", "Call WebService");
									CallingFailedEcTrackingWebService();	
									Log.e("Pend_id",Pend_id);
								}
								else
								{
									Toast.makeText(_context, "Call ECTracking WebService", Toast.LENGTH_SHORT).show();
								}
							}
						
					}
			
			}
		});
		
		return convertView;
	}

	/**
	 * Size of the child list stored under this group's title; a title without a map entry throws
	 * NullPointerException.
	 */
	@Override
	public int getChildrenCount(int groupPosition)
	{
		return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
	}

	/**
	 * Returns the header title, which also serves as the key into _listDataChild.
	 */
	@Override
	public Object getGroup(int groupPosition)
	{
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		// The group position serves as the id; hasStableIds returns false.
		return groupPosition;
	}

	/**
	 * Draws a group header from its title, reusing convertView when one is supplied.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent)
	{
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null)
		{
			LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.sync_list_group, null);
		}
 
		TextView lblListHeader = (TextView) convertView.findViewById(R.id.synclblListHeader);
		// A null typeface with BOLD makes TextView use the default font family in bold.
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);
 
		return convertView;
	}

	@Override
	public boolean hasStableIds() 
	{
		return false;
	}

	/**
	 * Rows are selectable, but the resend is started only by the sync icon's click listener.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}
	
	/**
	 * Returns the text of the element's first child when it is character data (text, CDATA or a
	 * comment) and "?" otherwise, e.g. for an empty <PNC_No/> or when the first child is an
	 * element. Only the first child is read, so text split across several nodes comes back
	 * partially. A null element throws NullPointerException.
	 */
	public static String getCharacterDataFromElement(Element e) {
		Node child = e.getFirstChild();
		if (child instanceof CharacterData) 
		{
		CharacterData cd = (CharacterData) child;
		return cd.getData();
		}
		else
		{
			return "?";
		}
	}
	
	
	/**
	 * Same behaviour as getCharacterDataFromElement; the click handler uses this copy.
	 */
	public static String getCharacterDataFromElement1(Element e)
   {
	   Node child = e.getFirstChild();
	
	   if (child instanceof CharacterData) 
	   {
	         CharacterData cd = (CharacterData) child;
	         return cd.getData();
	   }
	   else
	   {
		   return "?";
		   
	   }
	}
	
	
	/**
	 * Starts the infant PNC task only when an active network reports connected; otherwise it shows
	 * an alert and the record stays listed. It must run on the UI thread, because the task's field
	 * initializer shows a ProgressDialog and AsyncTask.execute has to be called from the main
	 * thread.
	 */
	public void CallingFailedInfantWebService()
    {

		ConnectivityManager conManager = (ConnectivityManager) this._context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo = conManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, hence the null check
		// before isConnected.
		if (nwInfo != null && nwInfo.isConnected()) 
		{
			new FailedInfantRecordsSync().execute();
		} 
		else 
		{
			ShowAlert("Please check Network connection !!");
		}

	}	
	
	/**
	 * Posts Dummy_Total_XML to SetXmlChildren_pnc. The flow shared by every task below: show a
	 * dialog, call the service on a worker thread, read Success, then alert or update on the UI
	 * thread.
	 */
	class FailedInfantRecordsSync extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Created and shown as soon as the task object is constructed, before execute runs;
		 * onPreExecute then swaps in the custom layout.
		 */
		ProgressDialog d1= ProgressDialog.show(_context, "", "");
		
		protected void onPreExecute() 
		{

			d1.setContentView(R.layout.progress_dialog);
			// The label is looked up in the progress_dialog layout just set, so that layout must
			// contain pro_textView1 or t1 is null.
			TextView t1=(TextView) d1.findViewById(R.id.pro_textView1);
			t1.setText("Validating Infant PNC Records....");
			d1.show();
		}

		/**
		 * Runs on a worker thread. Any exception from building or sending the request falls to the
		 * outer catch and is dropped, leaving Success as "".
		 */
		protected Void doInBackground(Void... UserNames) 
		{
			Log.e("Checking WebService", Dummy_Total_XML);
			// Cleared first, so that a failed call or a reply without a Success element reads as
			// "no reply" in onPostExecute.
			Success = "";
		
			try {
					SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME_Infant);

					// Credentials come from the GlobalVariable singleton and go with every request
					// as the id and pwd properties.
					request.addProperty("id", GlobalVariable.getInstance().getWebserviceId());
					request.addProperty("pwd", GlobalVariable.getInstance().getWebservicePwd());

					request.addProperty("xmlData", Dummy_Total_XML);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					// dotNet switches ksoap2 to the encoding that .NET web services expect.
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
						// debug must stay true: responseDump, parsed below instead of the
						// envelope's response object, is only filled in debug mode.
						androidHttpTransport.debug=true;
								// The SOAP action is the namespace plus the method name; a network
								// error or a SOAP fault throws here and goes to the outer catch.
								androidHttpTransport.call(NAMESPACE1+METHOD_NAME_Infant, envelope);
								resultString = androidHttpTransport.responseDump;
										Log.e("Response Infant", resultString);
								try 
								{
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(resultString));

									Document doc = db.parse(is); 
									// The status is read from a Success child of any Records
									// element; the other tasks look under motherDelivery,
									// coupleEntryList, motherRegistration or motherMedical
									// instead.
									NodeList nodes = doc.getElementsByTagName("Records");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("Success");
											Success_line = (Element) name1.item(0);
											// A Records element without Success gives a null
											// Success_line and a NullPointerException caught
											// below; Success then keeps the value from an earlier
											// Records element, or "".
											Success = getCharacterDataFromElement_success(Success_line).toString();
											
									}
									
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
		} catch (Exception e3) 
		{
		}
			return null;
		}

		/**
		 * Runs on the UI thread and acts only while the dialog is still showing: "" shows a retry
		 * alert, "Success" in any case marks the pending row through updatefailed, and any other
		 * text, e.g. "?" or an error message, just closes the dialog without updating.
		 */
		protected void onPostExecute(Void unused)
		{
			if(d1.isShowing())
			{
				d1.dismiss();
				if(Success.equalsIgnoreCase(""))
				{
					ShowAlert(" Please Try After some time");
				}
				else if(Success.equalsIgnoreCase("Success"))
				{
					// Pend_id is read now, not when the task started, so it must still hold the id
					// of the row that started this task.
					mydb.updatefailed(Pend_id);
				}
			}
		
		}
	}
	
	/**
	 * Same network check and start rule as the infant starter, for delivery records.
	 */
	public void CallingFailedDeliveryWebService()
    {

		ConnectivityManager conManager = (ConnectivityManager) this._context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo = conManager.getActiveNetworkInfo();
		if (nwInfo != null && nwInfo.isConnected()) 
		{
			new FailedDeliveryRecordsSync().execute();
		} 
		else 
		{
			ShowAlert("Please check Network connection !!");
		}

	}	
	
	/**
	 * Posts Delivery_Xml to SetXmlMother_delivery_new; the status is read under motherDelivery
	 * elements.
	 */
	class FailedDeliveryRecordsSync extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog del=ProgressDialog.show(_context, "", "");
		
		protected void onPreExecute()
		{
			del.setContentView(R.layout.progress_dialog);
			TextView t1=(TextView) del.findViewById(R.id.pro_textView1);
			t1.setText("Please wait,Syncing Delivery Record.....");
			del.show();
		}

		protected Void doInBackground(Void... UserNames) 
		{
		
			try {
					Success = "";
					SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME_Delivery);

					request.addProperty("id", GlobalVariable.getInstance().getWebserviceId());
					request.addProperty("pwd", GlobalVariable.getInstance().getWebservicePwd());

					request.addProperty("xmlData", Delivery_Xml);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
					
								androidHttpTransport.debug=true;
								androidHttpTransport.call(NAMESPACE1+METHOD_NAME_Delivery, envelope);
								resultString = androidHttpTransport.responseDump;
										Log.e("Response Delivery", resultString);
								try 
								{
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(resultString));

									Document doc = db.parse(is); 
									// A delivery reply that wraps its status in Records instead
									// would leave Success as "", which shows the retry alert.
									NodeList nodes = doc.getElementsByTagName("motherDelivery");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("Success");
											Success_line = (Element) name1.item(0);
											Success = getCharacterDataFromElement_success(Success_line).toString();
									}
									
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
		} catch (Exception e3) 
		{
		}
			return null;
		}

		/**
		 * Same outcome rules as the infant task: "" alerts, "Success" marks Pend_id, anything else
		 * only closes the dialog.
		 */
		protected void onPostExecute(Void unused)
		{
			if(del.isShowing())
			{
				del.dismiss();
				if(Success.equalsIgnoreCase(""))
				{
					ShowAlert(" PleaseTry After some time");
				}
				else if(Success.equalsIgnoreCase("Success"))
				{
					mydb.updatefailed(Pend_id);
				}
			}
		}
	}
	
	/**
	 * Same network check and start rule, for mother PNC records.
	 */
	public void CallingFailedMotherWebService()
    {

		ConnectivityManager conManager = (ConnectivityManager) this._context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo = conManager.getActiveNetworkInfo();
		if (nwInfo != null && nwInfo.isConnected()) 
		{
			new FailedMotherRecordsSync().execute();
		} 
		else 
		{
			ShowAlert("Please check Network connection !!");
		}

	}	
	
	/**
	 * Posts Dummy_Mother_pnc_XML to SetXmlMother_pnc; the status is read under Records elements.
	 */
	class FailedMotherRecordsSync extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog mp=ProgressDialog.show(_context, "", "");
		
		protected void onPreExecute() {

			mp.setContentView(R.layout.progress_dialog);
			TextView t1=(TextView) mp.findViewById(R.id.pro_textView1);
			t1.setText("Validating  Mother PNC Records....");
			mp.show();
		}

		protected Void doInBackground(Void... UserNames) 
		{
		
			try {
					Success = "";
					SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME_Mother);

					request.addProperty("id", GlobalVariable.getInstance().getWebserviceId());
					request.addProperty("pwd", GlobalVariable.getInstance().getWebservicePwd());

					request.addProperty("xmlData", Dummy_Mother_pnc_XML);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
					
								androidHttpTransport.debug=true;
								androidHttpTransport.call(NAMESPACE1+METHOD_NAME_Mother, envelope);
								resultString = androidHttpTransport.responseDump;
										Log.e("Response MotherPNC", resultString);
								try 
								{
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(resultString));

									Document doc = db.parse(is); 
									NodeList nodes = doc.getElementsByTagName("Records");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("Success");
											Success_line = (Element) name1.item(0);
											Success = getCharacterDataFromElement_success(Success_line).toString();
									}
									
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
		} catch (Exception e3) 
		{
		}
			return null;
		}

		/**
		 * Same outcome rules as the other tasks, guarded by a null check and a try/catch; mp is
		 * cleared after dismissal, so a later call finds it null and does nothing.
		 */
		protected void onPostExecute(Void unused)
		{
			try 
			{
				if(mp != null && mp.isShowing())
				{
					mp.dismiss();
					mp=null;
					if(Success.equalsIgnoreCase(""))
					{
						ShowAlert(" Please Try After some time");
					}
					else if(Success.equalsIgnoreCase("Success"))
					{
						mydb.updatefailed(Pend_id);
					}
				}
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Same network check and start rule, for EC registration records.
	 */
	public void CallingFailedECWebService()
    {

		ConnectivityManager conManager = (ConnectivityManager) this._context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo = conManager.getActiveNetworkInfo();
		if (nwInfo != null && nwInfo.isConnected()) 
		{
			new FailedECRecordsSync().execute();
		} 
		else 
		{
			ShowAlert("Please check Network connection !!");
		}

	}	
	
	/**
	 * Posts Dummy_EC_XML to SetXmlEligibleCouple_new; the status is read under coupleEntryList
	 * elements.
	 */
	class FailedECRecordsSync extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog d2= ProgressDialog.show(_context, "", "");
		
		protected void onPreExecute() {

			d2.setContentView(R.layout.progress_dialog);
			TextView t1=(TextView) d2.findViewById(R.id.pro_textView1);
			t1.setText("Please wait,Syncing ECRegistration Record.....");
			d2.show();
		}

		protected Void doInBackground(Void... UserNames) 
		{
		Log.e("Checking EC WebService", Dummy_EC_XML);
			try {
						
					Success = "";
					SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME_ECReg);

					request.addProperty("id", GlobalVariable.getInstance().getWebserviceId());
					request.addProperty("pwd", GlobalVariable.getInstance().getWebservicePwd());

					request.addProperty("xmlData", Dummy_EC_XML);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
					
								androidHttpTransport.debug=true;
								androidHttpTransport.call(NAMESPACE1+METHOD_NAME_ECReg, envelope);
								resultString = androidHttpTransport.responseDump;
										Log.e("Response ECRegistration", resultString);
								try 
								{
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(resultString));

									Document doc = db.parse(is); 
									NodeList nodes = doc.getElementsByTagName("coupleEntryList");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("Success");
											Success_line = (Element) name1.item(0);
											Success = getCharacterDataFromElement_success(Success_line).toString();
									}
									
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
				
		} catch (Exception e3) 
		{
		}
			return null;
		}

		/**
		 * An empty status here shows the service-down wording; "Success" marks Pend_id and any
		 * other text only closes the dialog.
		 */
		protected void onPostExecute(Void unused)
		{
			if(d2.isShowing())
			{
				d2.dismiss();
				
				if(Success.equalsIgnoreCase(""))
				{
					ShowAlert(" WebService Down,Try After some time");
				}
				else if(Success.equalsIgnoreCase("Success"))
				{
					mydb.updatefailed(Pend_id);
				}
			}
		
		}
	}
	
	/**
	 * Same network check and start rule, for PW registration together with its medical record.
	 */
	public void CallingFailedPWWebservice()
    {

		ConnectivityManager conManager = (ConnectivityManager) this._context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo = conManager.getActiveNetworkInfo();
		if (nwInfo != null && nwInfo.isConnected()) 
		{
			new FailedPWRecordsSync().execute();
		} 
		else 
		{
			ShowAlert("Please check Network connection !!");
		}

	}	
	
	/**
	 * Makes two calls in sequence on one worker thread, registration then medical, and the pending
	 * row is marked only when both reply Success.
	 */
	class FailedPWRecordsSync extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog pw_di= ProgressDialog.show(_context, "", "");
		
		protected void onPreExecute() {

			pw_di.setContentView(R.layout.progress_dialog);
			TextView t1=(TextView) pw_di.findViewById(R.id.pro_textView1);
			t1.setText("Please wait,Syncing PWRegistration Record.....");
			pw_di.show();
		}

		protected Void doInBackground(Void... UserNames) 
		{
		
			try {
					Success = "";
					// Also cleared, so that a failure before the second call leaves
					// Success_Medical as "" and onPostExecute rejects the pair.
					Success_Medical = "";
					SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME_PWReg);

					request.addProperty("id", GlobalVariable.getInstance().getWebserviceId());
					request.addProperty("pwd", GlobalVariable.getInstance().getWebservicePwd());

					request.addProperty("xmlData", PW_Reg);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
					
								androidHttpTransport.debug=true;
								androidHttpTransport.call(NAMESPACE1+METHOD_NAME_PWReg, envelope);
								resultString = androidHttpTransport.responseDump;
										Log.e("Response PWRegistration", resultString);
								try 
								{
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(resultString));

									Document doc = db.parse(is); 
									// The registration status is read under motherRegistration
									// elements.
									NodeList nodes = doc.getElementsByTagName("motherRegistration");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("Success");
											Success_line = (Element) name1.item(0);
											Success = getCharacterDataFromElement_success(Success_line).toString();
									}
									
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
								
								
								// The medical call runs whatever status the registration call
								// returned; only an exception in the first call skips it, by
								// jumping to the outer catch.
								SoapObject request1 = new SoapObject(NAMESPACE1, METHOD_NAME_PWMedical);

								request1.addProperty("id", GlobalVariable.getInstance().getWebserviceId());
								request1.addProperty("pwd", GlobalVariable.getInstance().getWebservicePwd());

								request1.addProperty("xmlData", PW_Medical);
								SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
								envelope1.dotNet = true;
								envelope1.setOutputSoapObject(request1);

								HttpTransportSE androidHttpTransport1 = new HttpTransportSE(URL1);
								
											androidHttpTransport1.debug=true;
											androidHttpTransport1.call(NAMESPACE1+METHOD_NAME_PWMedical, envelope1);
											// Replaces the registration response in resultString;
											// both responses share that field.
											resultString = androidHttpTransport1.responseDump;
													Log.e("Response PW Medical", resultString);
											try 
											{
												DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
												DocumentBuilder db = dbf.newDocumentBuilder();
												InputSource is = new InputSource();
												is.setCharacterStream(new StringReader(resultString));

												Document doc = db.parse(is); 
												NodeList nodes = doc.getElementsByTagName("motherMedical");
												
												for (int i = 0; i < nodes.getLength(); i++) 
												{
												Element element = (Element) nodes.item(i);

														NodeList name1 = element.getElementsByTagName("Success");
														Success_line = (Element) name1.item(0);
														// The medical status goes to its own field so that
														// it cannot overwrite the registration status.
														Success_Medical = getCharacterDataFromElement_success_Medical(Success_line).toString();
												}
												
											} 
											catch (Exception e) 
											{
												e.printStackTrace();
											}
				
		} catch (Exception e3) 
		{
		}
			return null;
		}

		protected void onPostExecute(Void unused)
		{
			if(pw_di.isShowing())
			{
				pw_di.dismiss();
				// Blanking Success ties the outcome to both replies: e.g. registration "Success"
				// with medical "?" becomes "", which shows the alert and leaves the pending row
				// unmarked.
				if(!Success_Medical.equalsIgnoreCase("Success"))
				{
					Success = "";
				}
				
				if(Success.equalsIgnoreCase(""))
				{
					ShowAlert(" WebService Down,Try After some time");
				}
				else if(Success.equalsIgnoreCase("Success"))
				{
					mydb.updatefailed(Pend_id);
				}
			}
		
		}
	}
	
	/**
	 * Same network check and start rule, for direct PW records.
	 */
	public void CallingFailedDirectPWWebservice()
    {

		ConnectivityManager conManager = (ConnectivityManager) this._context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo = conManager.getActiveNetworkInfo();
		if (nwInfo != null && nwInfo.isConnected()) 
		{
			new FailedDirectPWRecordsSync().execute();
		} 
		else 
		{
			ShowAlert("Please check Network connection !!");
		}

	}	
	
	/**
	 * Posts Direct_PW_str to SetXmlPWDirectData_Entry; the status is read under Records elements.
	 */
	class FailedDirectPWRecordsSync extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog dpw_di= ProgressDialog.show(_context, "", "");
		
		protected void onPreExecute() {

			dpw_di.setContentView(R.layout.progress_dialog);
			TextView	t1=(TextView) dpw_di.findViewById(R.id.pro_textView1);
			t1.setText("Please wait,Syncing DirectPWRegistration Record.....");
			dpw_di.show();
		}

		protected Void doInBackground(Void... UserNames) 
		{
		
			try {
					Success = "";
					SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME_DirectPW_Reg);

					request.addProperty("id", GlobalVariable.getInstance().getWebserviceId());
					request.addProperty("pwd", GlobalVariable.getInstance().getWebservicePwd());

					request.addProperty("xmlData", Direct_PW_str);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
					
								androidHttpTransport.debug=true;
								androidHttpTransport.call(NAMESPACE1+METHOD_NAME_DirectPW_Reg, envelope);
								resultString = androidHttpTransport.responseDump;
										Log.e("Res DPWRegistration", resultString);
								try 
								{
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(resultString));

									Document doc = db.parse(is); 
									NodeList nodes = doc.getElementsByTagName("Records");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("Success");
											Success_line = (Element) name1.item(0);
											Success = getCharacterDataFromElement_success(Success_line).toString();
									}
									
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
				
		} catch (Exception e3) 
		{
		}
			return null;
		}

		protected void onPostExecute(Void unused)
		{
			if(dpw_di.isShowing())
			{
				dpw_di.dismiss();
				
				if(Success.equalsIgnoreCase(""))
				{
					ShowAlert(" WebService Down,Try After some time");
				}
				else if(Success.equalsIgnoreCase("Success"))
				{
					mydb.updatefailed(Pend_id);
				}
			}
		
		}
	}
	
	/**
	 * Same network check and start rule, for infant detail records.
	 */
	public void CallingFailedInfant_DetailsWebService()
    {

		ConnectivityManager conManager = (ConnectivityManager) this._context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo = conManager.getActiveNetworkInfo();
		if (nwInfo != null && nwInfo.isConnected()) 
		{
			new FailedInfant_DetailsRecordsSync().execute();
		} 
		else 
		{
			ShowAlert("Please check Network connection !!");
		}

	}	
	
	/**
	 * Posts Infant_details_XML to SetXmlMother_infant_new; the status is read under Records
	 * elements.
	 */
	class FailedInfant_DetailsRecordsSync extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog ind= ProgressDialog.show(_context, "", "");
		
		protected void onPreExecute() {

			ind.setContentView(R.layout.progress_dialog);
			TextView t1=(TextView) ind. findViewById(R.id.pro_textView1);
			t1.setText("Syncing InfantDetails Records....");
			ind.show();
		}

		protected Void doInBackground(Void... UserNames) 
		{
		
			try {
					Success = "";
					SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME_Infant_Details);

					request.addProperty("id", GlobalVariable.getInstance().getWebserviceId());
					request.addProperty("pwd", GlobalVariable.getInstance().getWebservicePwd());

					request.addProperty("xmlData", Infant_details_XML);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
					
								androidHttpTransport.debug=true;
								androidHttpTransport.call(NAMESPACE1+METHOD_NAME_Infant_Details, envelope);
								resultString = androidHttpTransport.responseDump;
										Log.e("Response IDetails", resultString);
								try 
								{
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(resultString));

									Document doc = db.parse(is); 
									NodeList nodes = doc.getElementsByTagName("Records");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("Success");
											Success_line = (Element) name1.item(0);
											Success = getCharacterDataFromElement_success(Success_line).toString();
									}
									
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
								
								
		} catch (Exception e2) 
		{
		}
			return null;
		}

		protected void onPostExecute(Void unused)
		{
			
				
				try 
				{
					// Null-guarded because ind is set to null after dismissal; the outcome rules
					// otherwise match the other tasks.
					if( ind!= null)
					{

						 if( ind.isShowing())
						
						
						{
							 ind.dismiss();
							 ind=null;
					
				           if(Success.equalsIgnoreCase(""))
							{
								ShowAlert(" Please Try After some time");
							}
							else if(Success.equalsIgnoreCase("Success"))
							{
								mydb.updatefailed(Pend_id);
							}
					    } 
		
					}
				} 
				catch (Exception e)
				{
					
					e.printStackTrace();
				}
		 
			 
		}
	}
	
	/**
	 * Same network check and start rule, for ANC records.
	 */
	public void CallingFailedANCWebService()
    {

		ConnectivityManager conManager = (ConnectivityManager) this._context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo = conManager.getActiveNetworkInfo();
		if (nwInfo != null && nwInfo.isConnected()) 
		{
			new FailedAncRecordsSync().execute();
		} 
		else 
		{
			ShowAlert("Please check Network connection !!");
		}

	}	
	
	/**
	 * Posts ANC_details_XML to SetXmlMother_ANC_new; the status is read under Records elements.
	 */
	class FailedAncRecordsSync extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog anc=ProgressDialog.show(_context, "", "");
		
		protected void onPreExecute() {

			anc.setContentView(R.layout.progress_dialog);
			TextView t1=(TextView) anc.findViewById(R.id.pro_textView1);
			t1.setText("ReSyncing ANC Record....,Please wait");
			anc.show();
		}

		protected Void doInBackground(Void... UserNames) 
		{
		
			try {
					Success = "";
					SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME_ANC_Details);

					request.addProperty("id", GlobalVariable.getInstance().getWebserviceId());
					request.addProperty("pwd", GlobalVariable.getInstance().getWebservicePwd());

					// Reads the field set by the group 7 click handler, which is also the XML
					// parsed for the visit-order check.
					request.addProperty("xmlData", ANC_details_XML);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
					
								androidHttpTransport.debug=true;
								androidHttpTransport.call(NAMESPACE1+METHOD_NAME_ANC_Details, envelope);
								resultString = androidHttpTransport.responseDump;
										Log.e("Response ANC", resultString);
								try 
								{
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(resultString));

									Document doc = db.parse(is); 
									NodeList nodes = doc.getElementsByTagName("Records");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("Success");
											Success_line = (Element) name1.item(0);
											Success = getCharacterDataFromElement_success(Success_line).toString();
									}
									
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
				
		} catch (Exception e3) 
		{
		}
			return null;
		}

		protected void onPostExecute(Void unused)
		{
			if(anc.isShowing())
			{
				anc.dismiss();
				
				if(Success.equalsIgnoreCase(""))
				{
					ShowAlert(" Please Try After some time");
				}
				else if(Success.equalsIgnoreCase("Success"))
				{
					mydb.updatefailed(Pend_id);
				}
			}
		
		}
	}
	
	// Child Reg
	
	public void CallingFailedChildRegWebService()
	{
		// Same network check and start rule, for child registration records.
		ConnectivityManager conManager = (ConnectivityManager) this._context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo = conManager.getActiveNetworkInfo();
		if (nwInfo != null && nwInfo.isConnected()) 
		{
			new FailedChildRegRecordsSync().execute();
		} 
		else 
		{
			ShowAlert("Please check Network connection !!");
		}
	}
	
	/**
	 * Posts Child_XML to SetXmlChild_registration_new; the status is read under Records elements.
	 */
	class FailedChildRegRecordsSync extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog cr= ProgressDialog.show(_context, "", "");
		
		protected void onPreExecute() {

			cr.setContentView(R.layout.progress_dialog);
			TextView t1=(TextView) cr.findViewById(R.id.pro_textView1);
			t1.setText("Please wait Syncing Child Registration...");
			cr.show();
		}

		protected Void doInBackground(Void... UserNames) 
		{
		
			try {
					Success = "";
					SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME_Child_reg);

					request.addProperty("id", GlobalVariable.getInstance().getWebserviceId());
					request.addProperty("pwd", GlobalVariable.getInstance().getWebservicePwd());

					request.addProperty("xmlData", Child_XML);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
					
								androidHttpTransport.debug=true;
								androidHttpTransport.call(NAMESPACE1+METHOD_NAME_Child_reg, envelope);
								resultString = androidHttpTransport.responseDump;
										Log.e("Response Child Reg", resultString);
								try 
								{
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(resultString));

									Document doc = db.parse(is); 
									NodeList nodes = doc.getElementsByTagName("Records");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("Success");
											Success_line = (Element) name1.item(0);
											Success = getCharacterDataFromElement_success(Success_line).toString();
									}
									
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
				
		} catch (Exception e3) 
		{
		}
			return null;
		}

		protected void onPostExecute(Void unused)
		{
			if(cr.isShowing())
			{
				cr.dismiss();
				
				if(Success.equalsIgnoreCase(""))
				{
					ShowAlert(" Please Try After some time");
				}
				else if(Success.equalsIgnoreCase("Success"))
				{
					mydb.updatefailed(Pend_id);
				}
			}
		
		}
	}
	
	// Ec Tracking
	
	public void CallingFailedEcTrackingWebService()
	{
		// Same network check and start rule, for EC tracking records.
		ConnectivityManager conManager = (ConnectivityManager) this._context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nwInfo = conManager.getActiveNetworkInfo();
		if (nwInfo != null && nwInfo.isConnected()) 
		{
			new FailedEcTrackingRecordsSync().execute();
		} 
		else 
		{
			ShowAlert("Please check Network connection !!");
		}
	}
	
	/**
	 * Posts Ec_Tracking_XML to SetXmlEligibleCouple_tracking; the status is read under Records
	 * elements.
	 */
	class FailedEcTrackingRecordsSync extends AsyncTask<Void, Void, Void>
	{
		ProgressDialog et= ProgressDialog.show(_context, "", "");
		
		protected void onPreExecute() {

			et.setContentView(R.layout.progress_dialog);
			TextView t1=(TextView) et.findViewById(R.id.pro_textView1);
			t1.setText("Please wait Syncing Ectracking Records ....");
			et.show();
		}

		protected Void doInBackground(Void... UserNames)
		{
			try 
			{
					Success = "";
					SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME_EC_Tracking);

					request.addProperty("id", GlobalVariable.getInstance().getWebserviceId());
					request.addProperty("pwd", GlobalVariable.getInstance().getWebservicePwd());

					// Reads the field set by the group 9 click handler, not the local built in
					// getChildView.
					request.addProperty("xmlData", Ec_Tracking_XML);
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
					
								androidHttpTransport.debug=true;
								androidHttpTransport.call(NAMESPACE1+METHOD_NAME_EC_Tracking, envelope);
								resultString = androidHttpTransport.responseDump;
										Log.e("Response Infant", resultString);
								try 
								{
									DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
									DocumentBuilder db = dbf.newDocumentBuilder();
									InputSource is = new InputSource();
									is.setCharacterStream(new StringReader(resultString));

									Document doc = db.parse(is); 
									NodeList nodes = doc.getElementsByTagName("Records");
									
									for (int i = 0; i < nodes.getLength(); i++) 
									{
									Element element = (Element) nodes.item(i);

											NodeList name1 = element.getElementsByTagName("Success");
											Success_line = (Element) name1.item(0);
											Success = getCharacterDataFromElement_success(Success_line).toString();
											
									}
									
								} 
								catch (Exception e) 
								{
									e.printStackTrace();
								}
		} catch (Exception e3) 
		{
		}
			return null;
		}

		protected void onPostExecute(Void unused)
		{
			if(et.isShowing())
			{
				et.dismiss();
				if(Success.equalsIgnoreCase(""))
				{
					ShowAlert(" Please Try After some time");
				}
				else if(Success.equalsIgnoreCase("Success"))
				{
					mydb.updatefailed(Pend_id);
				}
			}
		
		}
	}

	/**
	 * Same first-child text extraction, used for every Success value; a "?" result is neither ""
	 * nor "Success", so onPostExecute then only closes its dialog.
	 */
	public static String getCharacterDataFromElement_success(Element e)
	  {
		Node child = e.getFirstChild();
		     
		if (child instanceof CharacterData) 
		 {
		 CharacterData cd = (CharacterData) child;
		 return cd.getData();
		 }
		else
		{
			 return "?";
		}
	  }
	
	
	/**
	 * Same extraction for the medical status; a "?" here makes the PW onPostExecute blank Success
	 * and show the alert.
	 */
	public static String getCharacterDataFromElement_success_Medical(Element e)
	 {
	Node child = e.getFirstChild();
	     
	if (child instanceof CharacterData) 
	{
	CharacterData cd = (CharacterData) child;
	return cd.getData();
	}
	else
	{
		return "?";
	}
	}	
	
	/**
	 * Builds and shows an alert with the given message and a single "Yes" button; every caller in
	 * this adapter runs on the UI thread, which a dialog requires.
	 */
	public void ShowAlert(String msg)
	 {
		AlertDialog.Builder alert = new AlertDialog.Builder(_context);
		alert.setTitle("Alert !!");
		alert.setMessage(msg);
		alert.setPositiveButton("Yes",new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int id)
			{

				dialog.cancel();
				dialog.dismiss();
				// Makes the list redraw its visible rows through getChildView, which appends their
				// keys to the visit lists again; the data behind the list is not reloaded here.
				notifyDataSetChanged();
			}

		});
		// Shown without waiting, so the caller continues straight away; the button only closes the
		// alert and refreshes the list.
		alert.show();
	 }
		
}
