#!/usr/bin/env python3
"""Stand-in for the remote services the app talks to (stubs/server): the one SOAP web service
(.asmx style, namespace http://tempuri.org/) that the code reaches under many host names, the JSON
posts (/api/*/insert), the counselling catalogues (/api/get*Files) with their media files, the old
PHP endpoints (/login/*.php) and a plain SMTP server for the feedback e-mail.

It answers from its own store: the seed data.json, then whatever the app uploads; the store is kept
in run/store.json so uploads survive a restart (STUB_RESET=1 or --reset starts again from data.json).
Python 3 standard library only. Started by start.sh, stopped by stop.sh.

Env: STUB_HTTP_PORT (80), STUB_HTTPS_PORT (443), STUB_SMTP_PORTS ("25,587"), STUB_BIND (127.0.0.1),
STUB_RUN_DIR (run/ beside this file), STUB_RESET (1 = reset the store). A port of 0 turns a listener off.
At start it makes run/cert.pem + run/key.pem (openssl) for every name in ./hosts and the JVM trust
store run/truststore.p12 (keytool, password changeit). Mail is kept as run/mail/*.eml.
The JVM that runs the app reaches it with: -Djdk.net.hosts.file=stubs/server/hosts
-Djavax.net.ssl.trustStore=stubs/server/run/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit

Refusals answer as the callers test: a wrong id/pwd, unknown ANM or state gives an empty DataSet; an upload
(SetXml*) gives an empty Success with the reason in Message; Get_*Registration_no an empty Registration_no.
GetServerRegistration*: a location code of 0 stands for all, except Village_Code 0 under a given sub-centre,
which is that sub-centre's own list of records without a village (the app's "MCTS" village 0).
"""
import base64, http.server, json, math, os, re, socketserver, ssl, struct, subprocess, sys, threading, time, zlib
import xml.etree.ElementTree as ET
from urllib.parse import urlparse, unquote, parse_qs
from xml.sax.saxutils import escape

HERE = os.path.dirname(os.path.abspath(__file__))
RUN = os.environ.get('STUB_RUN_DIR') or os.path.join(HERE, 'run')
BIND = os.environ.get('STUB_BIND', '127.0.0.1')
TRUST_PASSWORD = 'changeit'
LOCK = threading.RLock()
DATA = json.load(open(os.path.join(HERE, 'data.json'), encoding='utf-8'))
STORE = {}


def log(*a):
    print(time.strftime('%H:%M:%S'), *a, flush=True)


# ---------------------------------------------------------------- reference data and the store
def by(key, rows):
    return {r[key]: r for r in rows}

STATES, DISTRICTS, TALUKAS = by('State_Code', DATA['states']), by('DistrictID', DATA['districts']), by('TalukaID', DATA['talukas'])
BLOCKS, FACILITIES = by('HealthBlockID', DATA['blocks']), by('HealtfacilityID', DATA['facilities'])
SUBS, VILLAGES, ANMS = by('HealtSubfacilityID', DATA['subfacilities']), by('VillageID', DATA['villages']), by('ANM_ID', DATA['anms'])

LOC = ['State_Code', 'District_Code', 'Rural_Urban', 'HealthBlock_Code', 'Taluka_Code', 'HealthFacility_Type',
       'HealthFacility_Code', 'HealthFacilty_Code', 'HealthSubFacility_Code', 'Village_Code']
COMMON = ['SNo', 'Registration_no', 'Financial_Yr', 'Financial_Year', 'ANM_ID', 'ASHA_ID', 'Mobile_ID', 'Case_no', 'Created_On']
COLUMNS = {k: v.split() for k, v in {
    1: 'Register_srno Name_wife Name_husband Whose_mobile Mobile_no Wife_current_age Wife_marry_age Hus_current_age '
       'Hus_marry_age Address Religion_Code Caste Male_child_born Female_child_born Male_child_live Female_child_live '
       'Young_child_gender Young_child_age_month Young_child_age_year Infertility_status Infertility_refer Pregnant '
       'Pregnant_test Aadhar_No BPL_APL HusbandAadhaar_no Date_regis ReRegDone',
    2: 'Register_srno VisitDate Visit_No Method Other Pregnant Pregnant_test',
    3: 'Register_srno Name_PW Name_H Mobile_No Mobile_Relates_To Birth_Date Age Address Religion_Code Religion_code Caste '
       'BPL_APL JSY_Beneficiary Registration_Date',
    4: 'LMP_Date EDD_Date Reg_12Weeks Blood_Group BloodGroup_Test Past_Illness OtherPast_Illness No_Of_Pregnancy '
       'Last_Preg_Complication Other_Last_Complication Outcome_Last_Preg L2L_Preg_Complication Other_L2L_Complication '
       'Outcome_L2L_Preg Expected_delivery_place Place_name VDRL_Test VDRL_Date VDRL_Result HIV_Test HIV_Date HIV_Result',
    5: 'ANC_No ANC_Type ANC_Date Pregnancy_Month Weight BP_Systolic BP_Distolic Hb_gm Urine_Test Urine_Sugar Urine_Albumin '
       'BloodSugar_Test Blood_Sugar_Fasting Blood_Sugar_Post_Prandial TT_Code TT_Date TT1_Date TT2_Date TTB_Date FA_Given '
       'IFA_Given Abdoman_FH Abdoman_FHS Abdoman_FP Foetal_Movements Odema_Feet Symptoms_High_Risk Referral_Date '
       'Referral_facility Referral_location Maternal_Death Death_Date Death_Reason PPMC Abortion_IfAny Abortion_Type '
       'Abortion_date Abortion_Preg_Weeks Induced_Indicate_Facility FacilityPlaceANCDone Other',
    6: 'Delivery_date Delivery_Time Delivery_Place Delivery_Location DeliveryLocationID Delivery_Conducted_By '
       'Delivery_Conducted_Other Delivery_Type Delivery_Complication Delivery_Comp1 Delivery_Comp2 Delivery_Comp3 '
       'Delivery_Comp4 Delivery_Outcomes LiveBirth StillBirth Discharge_Date Discharge_Time JSY_Benificiary JSY_Paid_Date '
       'JSY_Cheque_no Death_Cause Death_Other ReRegDone',
    7: 'Infant_No Infant_Id Infant_Name Gender_Infant Weight Infant_Term Baby_Cried_Immediately_At_Birth Resucitation_Done '
       'Any_Defect_Seen_At_Birth Breast_Feeding Inj_Corticosteriods_Given Higher_Facility BCG_Date OPV_Date HEP_B_Date Vit_K_Date',
    8: 'PNC_No PNC_Type PNC_Date DangerSign_Mother DangerSign_Mother_Other PPC OtherPPC_Method No_of_IFA_Tabs_given_to_mother '
       'ReferralFacility_Mother ReferralLoationOther_Mother Mother_Death Mother_Death_Date Mother_Death_Reason '
       'Mother_Death_Reason_Other Place_of_death Remarks Infertility_status Female_child_live Young_child_gender '
       'Young_child_age_month Young_child_age_year',
    9: 'Register_srno Name_Child Gender Birth_Date Birth_Place Birth_place Weight Name_Mother Name_Father Mother_Reg_no '
       'Mother_ID_No ID_No Mobile_no Mobile_Relates_To Address Religion_code Caste Delivery_Location DeliveryLocationID '
       'Child_EID Child_EIDT Child_Aadhar_No Birth_Certificate_No Birth_CertificateNo Registration_Date',
    10: 'Immu_code Immu_date Immu_Source Vac_Name Vac_batch Vac_manuf Vac_exp_date AEFI_Serious Serious_Reason '
        'Reason_closure Case_closure DeathDate DeathPlace Death_reason Registration_Date',
    11: 'Visit_Date Child_Weight Breastfeeding Complentary_Feeding Month_Complentary_Feeding Diarrhoea ORS_Given '
        'Pneumonia Antibiotics_Given Immu_code Remarks',
    12: 'InfantRegistration PNC_No PNC_Type PNC_Date Infant_Weight DangerSign_Infant DangerSign_Infant_Other '
        'ReferralFacility_Infant ReferralLoationOther_Infant Infant_Death Infant_Death_Date Infant_Death_Reason '
        'Infant_Death_Reason_Other Place_of_death Remarks'}.items()}
COUNT_KEYS = {1: 'Total_EC_Count', 2: 'Total_ECT_Count', 3: 'Total_MOTHERREG_Count', 4: 'Total_MOTHERMEDICAL_Count',
              5: 'Total_MOTHERANC_Count', 6: 'Total_MOTHERDELIVERY_Count', 7: 'Total_MOTHERINFANT_Count',
              8: 'Total_MOTHERPNC_Count', 9: 'Total_CHILDREG_Count', 10: 'Total_CHILDTRAK_Count',
              11: 'Total_CHILDMED_Count', 12: 'Total_PNC_Count'}
# the fields that make a record unique within its mode (an upload with the same key replaces it)
UNIQUE = {1: [], 2: ['Visit_No'], 3: [], 4: [], 5: ['ANC_No'], 6: [], 7: ['Infant_No'], 8: ['PNC_No'], 9: [],
          10: ['Immu_code'], 11: ['Visit_Date'], 12: ['InfantRegistration', 'PNC_No']}
DATE_OF = {1: 'Date_regis', 2: 'VisitDate', 3: 'Registration_Date', 4: 'LMP_Date', 5: 'ANC_Date', 6: 'Delivery_date',
           7: 'BCG_Date', 8: 'PNC_Date', 9: 'Registration_Date', 10: 'Immu_date', 11: 'Visit_Date', 12: 'PNC_Date'}
ALIASES = [('HealthFacility_Code', 'HealthFacilty_Code'), ('Religion_Code', 'Religion_code'),
           ('Birth_Place', 'Birth_place'), ('Birth_Certificate_No', 'Birth_CertificateNo'), ('Mobile_No', 'Mobile_no')]
RENAME = {'Created_by': 'Created_By', 'created_on': 'Created_On'}
# upload method -> the modes (GetServerRegistrationDetails numbering) the record is stored under
UPLOADS = {'SetXmlEligibleCouple_new': [1], 'SetXmlEligibleCouple_tracking': [2], 'SetXmlMother_registration_new': [3],
           'SetXmlMother_medical_new': [4], 'SetXmlPWDirectData_Entry': [1, 3, 4], 'SetXmlMother_ANC_new': [5],
           'SetXmlMother_delivery_new': [6], 'SetXmlMother_infant_new': [7], 'SetXmlMother_pnc': [8],
           'SetXmlChild_registration_new': [9], 'SetXmlChildren_tracking_new': [10],
           'SetXmlChildren_tracking_Medical': [11], 'SetXmlChildren_pnc': [12]}


def location(village, sub=''):
    """The codes above a village (or, for a record kept at the sub-centre with village 0, above its sub-centre)."""
    v = VILLAGES.get(village)
    s = SUBS.get(v['HealtSubfacilityID'] if v else sub)
    if not s:
        return {}
    f = FACILITIES[s['HealtfacilityID']]
    return {'State_Code': DISTRICTS[s['DistrictID']]['State_Code'], 'District_Code': s['DistrictID'], 'Rural_Urban': 'R',
            'HealthBlock_Code': f['HealthBlockID'], 'Taluka_Code': s['TalukaID'], 'HealthFacility_Type': f['HealtfacilityType'],
            'HealthFacility_Code': s['HealtfacilityID'], 'HealthSubFacility_Code': s['HealtSubfacilityID'],
            'Village_Code': village if v else '0'}


def iso(value):
    """yyyy-M-d[ H:m[:s]] or d-M-yyyy (as the app sends) -> the service's yyyy-MM-ddTHH:mm:ss; other text unchanged."""
    m = re.match(r'^(\d{4})-(\d{1,2})-(\d{1,2})(?:[ T](\d{1,2}):(\d{2})(?::(\d{2}))?.*)?$', value or '')
    if not m:
        m2 = re.match(r'^(\d{1,2})[-/](\d{1,2})[-/](\d{4})$', value or '')
        if not m2:
            return value
        m = re.match(r'(\d+)-(\d+)-(\d+)', '%s-%s-%s' % (m2.group(3), m2.group(2), m2.group(1)))
    g = [int(x or 0) for x in m.groups()] + [0, 0, 0]
    return '%04d-%02d-%02dT%02d:%02d:%02d' % tuple(g[:6])


def complete(mode, rec):
    """Fills what the service derives: location codes from the village, ANM/ASHA, financial year, aliases, SNo."""
    for k, v in location(rec.get('Village_Code', ''), rec.get('HealthSubFacility_Code', '')).items():
        if not rec.get(k):
            rec[k] = v
    rec.setdefault('Rural_Urban', 'R')
    if not rec.get('ANM_ID'):
        rec['ANM_ID'] = next((a['ANM_ID'] for a in DATA['anms'] if a['HealthSubFacility_Code'] == rec.get('HealthSubFacility_Code')), '')
    if not rec.get('ASHA_ID'):
        rec['ASHA_ID'] = next((a['Asha_Code'] for a in DATA['ashas'] if a['Village_Code'] == rec.get('Village_Code')), '')
    delivered = next((r['Delivery_date'] for r in records(6) if r['Registration_no'] == rec.get('Registration_no')), '') if mode == 7 else ''
    day = iso(rec.get(DATE_OF[mode]) or delivered or rec.get('Created_On') or '')
    if not rec.get('Financial_Year') and re.match(r'\d{4}-\d\d', day):
        year = int(day[:4]) - (1 if int(day[5:7]) < 4 else 0)
        rec['Financial_Year'] = str(year)
        rec.setdefault('Financial_Yr', '%d-%02d' % (year, (year + 1) % 100))
    if not rec.get('Financial_Yr') and rec.get('Financial_Year', '').isdigit():
        rec['Financial_Yr'] = '%s-%02d' % (rec['Financial_Year'], (int(rec['Financial_Year']) + 1) % 100)
    for a, b in ALIASES:
        if rec.get(a) and not rec.get(b):
            rec[b] = rec[a]
        elif rec.get(b) and not rec.get(a):
            rec[a] = rec[b]
    if not rec.get('SNo'):
        STORE['sno'] = STORE.get('sno', 0) + 1
        rec['SNo'] = str(STORE['sno'])
    return rec


def load_store(reset):
    global STORE
    path = os.path.join(RUN, 'store.json')
    if not reset and os.path.exists(path):
        STORE = json.load(open(path, encoding='utf-8'))
        log('store loaded from', path)
        return
    STORE = {'sno': 0, 'serial': DATA['next_serial'], 'records': {}, 'mothers_by_mobile': {}, 'children_by_mobile': {},
             'devices': {}, 'errors': [], 'posts': {}}
    for mode, rows in DATA['records'].items():
        STORE['records'][mode] = [complete(int(mode), dict(r)) for r in rows]
    save_store()
    log('store reset from data.json')


def save_store():
    path = os.path.join(RUN, 'store.json')
    with open(path + '.tmp', 'w', encoding='utf-8') as f:
        json.dump(STORE, f, indent=0, ensure_ascii=False)
    os.replace(path + '.tmp', path)


def records(mode):
    return STORE['records'].setdefault(str(mode), [])


def mothers():
    return {r['Registration_no'] for m in (1, 3) for r in records(m)}


def children():
    return ({r['Registration_no'] for r in records(9)} | {r.get('Infant_Id', '') for r in records(7)}) - {''}


def new_rch(kind, state):
    STORE['serial'] += 1
    return '%s%s%09d' % (kind, state, STORE['serial'])


# ---------------------------------------------------------------- SOAP plumbing
class Refused(Exception):
    pass


def local(tag):
    return tag.rsplit('}', 1)[-1].split(':')[-1]


def dataset(method, rows, apart=False):
    """rows: [(row tag, {column: value})] -> the SOAP 1.1 envelope of an ASMX method returning a DataSet
    (apart: each row in a NewDataSet of its own, the shape the readers of infant PNC records, mode 12, take)."""
    body = ['<%s>%s</%s>' % (t, ''.join('<%s>%s</%s>' % (k, escape(iso(str(v))), k) for k, v in r.items()), t)
            for t, r in rows]
    ds = ''.join('<NewDataSet xmlns="">%s</NewDataSet>' % b for b in (body if apart else [''.join(body)])) if rows else ''
    return ('<?xml version="1.0" encoding="utf-8"?><soap:Envelope xmlns:soap="http://schemas.xmlsoap.org/soap/envelope/" '
            'xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" xmlns:xsd="http://www.w3.org/2001/XMLSchema"><soap:Body>'
            '<%sResponse xmlns="http://tempuri.org/"><%sResult><diffgr:diffgram xmlns:msdata="urn:schemas-microsoft-com:xml-msdata" '
            'xmlns:diffgr="urn:schemas-microsoft-com:xml-diffgram-v1">%s</diffgr:diffgram></%sResult></%sResponse></soap:Body>'
            '</soap:Envelope>' % (method, method, ds, method, method))


def fault(text):
    return ('<?xml version="1.0" encoding="utf-8"?><soap:Envelope xmlns:soap="http://schemas.xmlsoap.org/soap/envelope/">'
            '<soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>%s</faultstring><detail /></soap:Fault>'
            '</soap:Body></soap:Envelope>' % escape(text))


def credentials(p, *state_keys):
    """The state whose web-service id/pwd were sent (and, when the request names a state, that state), else Refused."""
    state = next((s for s in DATA['states'] if s['id'] == p.get('id') and s['pwd'] == p.get('pwd')), None)
    named = [p[k] for k in state_keys if p.get(k)]
    if state is None or (named and named[0] != state['State_Code']):
        raise Refused('Invalid User ID or Password')
    return state


def anm_of(p, key, state):
    anm = ANMS.get(p.get(key, ''))
    if anm is None or DISTRICTS[SUBS[anm['HealthSubFacility_Code']]['DistrictID']]['State_Code'] != state['State_Code']:
        raise Refused('Invalid ANM ID')
    return anm


def anm_villages(anm):
    return [v for v in DATA['villages'] if v['HealtSubfacilityID'] == anm['HealthSubFacility_Code']]


def matches(rec, wanted):
    """Location filter: a code of 0 (or none) in the request stands for all."""
    return all(rec.get(k, '') == v for k, v in wanted.items() if v not in ('', '0', None))


# ---------------------------------------------------------------- SOAP methods
def GetNHMdetail(p):
    state = credentials(p, 'State_ID')
    anm = anm_of(p, 'ANM_id', state)
    sub = SUBS[anm['HealthSubFacility_Code']]
    village = anm_villages(anm)[0]
    fac, dist = FACILITIES[sub['HealtfacilityID']], DISTRICTS[sub['DistrictID']]
    return [('Table', {'StateName': state['StateName'], 'State_Code': state['State_Code'], 'District_Code': sub['DistrictID'],
                       'DIST_NAME_ENG': dist['DIST_NAME_ENG'], 'HealthBlock_Code': fac['HealthBlockID'],
                       'Block_Name_E': BLOCKS[fac['HealthBlockID']]['HealthBlockName'], 'HealthFacilty_Code': fac['HealtfacilityID'],
                       'PHC_NAME': fac['HealtfacilityName'], 'Taluka_Code': sub['TalukaID'],
                       'Taluka_Name': TALUKAS[sub['TalukaID']]['Taluka_Name'], 'HealthSubFacility_Code': sub['HealtSubfacilityID'],
                       'SUBPHC_NAME_E': sub['HealthSubCentreName'], 'Village_Code': village['VillageID'],
                       'Village_Name': village['VillageName'], 'Name': anm['Name'], 'Contact_No': anm['Contact_No'],
                       'Aadhaar_No': anm['Aadhaar_No'], 'Rural_Urban': 'R', 'HealthFacility_Type': fac['HealtfacilityType']})]


def SetANM_MAC_NO(p):
    state = credentials(p)
    rec = flatten(p.get('xmlData', ''))
    anm = anm_of(rec, 'ANM_ID', state)
    devices = [rec.get(k, '').strip() for k in ('IMEI1', 'IMEI2', 'MacAddress')]
    devices = [d for d in devices if d not in ('', '0', 'null', '02:00:00:00:00:00')]
    owners = {STORE['devices'].get(d) for d in devices} - {None}
    if owners - {anm['ANM_ID']}:
        raise Refused('device already registered to ANM %s' % ', '.join(sorted(owners - {anm['ANM_ID']})))
    STORE['devices'].update((d, anm['ANM_ID']) for d in devices)
    return [('Table', {'Message': '145' if owners else '101'})]


def GetVillageDetails(p):
    state = credentials(p, 'state_id')
    anm = anm_of(p, 'ANM_id', state)
    villages = anm_villages(anm)
    codes = [v['VillageID'] for v in villages]
    sub = SUBS[anm['HealthSubFacility_Code']]
    return ([('Village_Detail', {'Village_Name': v['VillageName'], 'Village_Code': v['VillageID'],
                                 'SubCentre_ID': sub['HealtSubfacilityID'], 'SubCentre_Name': sub['HealthSubCentreName']})
             for v in villages] +
            [('Asha_Detail', {k: a[k] for k in ('Village_Code', 'Asha_name', 'Asha_Mob', 'Asha_Code')})
             for a in DATA['ashas'] if a['Village_Code'] in codes])


def GetVillageWiseRecord(p):
    state = credentials(p, 'stateCode')
    anm = anm_of(p, 'ANM_ID', state)
    rows = []
    for v in anm_villages(anm):
        if p.get('village_code') not in (v['VillageID'], '0'):
            continue
        sub = SUBS[v['HealtSubfacilityID']]
        phc, fru = FACILITIES[v['HealtfacilityID']], FACILITIES[sub['FRU']]
        rows.append(('Records', {
            'Village_code': v['VillageID'], 'Village_Population': v['Village_Population'], 'Eligible_Couples': v['Eligible_Couples'],
            'Estimated_PW': v['Estimated_PW'], 'Estimated_Infant': v['Estimated_Infant'], 'PHC_Name': phc['HealtfacilityName'],
            'PHC_LL': phc['LL'], 'PHC_Mob': phc['Mob'], 'PHC_Address': phc['Address'], 'FRU_Name': fru['HealtfacilityName'],
            'FRU_LL': fru['LL'], 'FRU_Mob': fru['Mob'], 'FRU_Address': fru['Address'], 'Trsprt_LL': sub['Trsprt_LL'],
            'Trsprt_Mob': sub['Trsprt_Mob'], 'Created_By': anm['ANM_ID'], 'Created_On': v['Created_On'],
            'Updated_By': anm['ANM_ID'], 'Updated_On': v['Updated_On'],
            'anmCount': str(sum(1 for a in DATA['anms'] if a['HealthSubFacility_Code'] == sub['HealtSubfacilityID'])),
            'ashaCount': str(sum(1 for a in DATA['ashas'] if a['Village_Code'] == v['VillageID'])),
            'awwCount': v['awwCount'], 'mpwCount': v['mpwCount']}))
    return rows


def master(p, rows, columns, filters):
    state = credentials(p, 'State_code')
    if p.get('District_code') not in ('', '0', None) and DISTRICTS.get(p['District_code'], {}).get('State_Code') != state['State_Code']:
        return []
    return [('Table1', {c: r[c] for c in columns}) for r in rows if matches(r, {k: p.get(v) for k, v in filters.items()})]


def WSmaster_HealthVillage(p):
    return master(p, DATA['villages'], ['DistrictID', 'TalukaID', 'HealtfacilityID', 'HealtSubfacilityID', 'VillageID', 'VillageName'],
                  {'DistrictID': 'District_code', 'HealtfacilityID': 'HealthFacility_code', 'TalukaID': 'Taluka_code',
                   'HealtSubfacilityID': 'HealthSubCentre_code', 'VillageID': 'Village_code'})


def WSmaster_HealthSubfacility(p):
    return master(p, DATA['subfacilities'], ['HealtSubfacilityID', 'HealthSubCentreName', 'HealtfacilityID', 'TalukaID', 'DistrictID'],
                  {'DistrictID': 'District_code', 'HealtfacilityID': 'HealthFacility_code', 'TalukaID': 'Taluka_code',
                   'HealtSubfacilityID': 'HealthSubCentre_code'})


def WSmaster_HealthFacility(p):
    return master(p, DATA['facilities'], ['HealtfacilityID', 'HealtfacilityName', 'TalukaID', 'HealthBlockID', 'HealtfacilityType'],
                  {'HealthBlockID': 'HealthBlock_Code', 'TalukaID': 'Taluka_code', 'HealtfacilityType': 'HealthFacility_Type'})


def WSmaster_HealthBlock(p):
    return master(p, DATA['blocks'], ['HealthBlockID', 'HealthBlockName', 'TalukaID', 'MDDSCode'],
                  {'HealthBlockID': 'HealthBlock_Code', 'TalukaID': 'Taluka_code'})


def selected(p, one_beneficiary=False):
    """The records of request Mode that fall under its location codes, financial year and (for _Test) RCH number."""
    state = credentials(p, 'State_Code')
    if p.get('ANM_ID') not in ('', '0', None):
        anm_of(p, 'ANM_ID', state)
    mode = int(p.get('Mode') or 0)
    if mode not in COLUMNS:
        raise Refused('Invalid Mode')
    wanted = {k: p.get(k) for k in ('State_Code', 'District_Code', 'HealthBlock_Code', 'Taluka_Code', 'HealthFacility_Code',
                                    'HealthSubFacility_Code', 'Village_Code', 'Financial_Year')}
    found = [r for r in records(mode) if matches(r, wanted)]
    if p.get('Village_Code') in ('', '0', None) and p.get('HealthSubFacility_Code') not in ('', '0', None):
        # village 0 of a sub-centre is its own list ("MCTS"): the records kept at the sub-centre without a village
        found = [r for r in found if r.get('Village_Code') in ('', '0', None)]
    if one_beneficiary:
        rch = p.get('Registration_no', '')
        related = {rch} | {r['Registration_no'] for r in records(9) if r.get('Mother_Reg_no') == rch}
        found = [r for r in found if rch and (r.get('Registration_no') in related or r.get('InfantRegistration') == rch)]
    return mode, found


def download_rows(mode, found):
    rows = []
    for r in found:
        row = {k: r.get(k, '') for k in LOC + COMMON + COLUMNS[mode]}
        if mode == 10 and not row['Registration_Date']:
            row['Registration_Date'] = next((c.get('Registration_Date', '') for c in records(9)
                                             if c['Registration_no'] == r['Registration_no']), '')
        row.update((k, v) for k, v in r.items() if k not in row)
        rows.append(('Records', row))
    return rows


def GetServerRegistrationCount(p):
    mode, found = selected(p)
    return [('Records', {COUNT_KEYS[mode]: str(len(found))})]


def GetServerRegistrationDetails(p):
    return download_rows(*selected(p))


def GetServerRegistrationDetails_Test(p):
    return download_rows(*selected(p, one_beneficiary=True))


def GetAdvanceSearchMother(p):
    state = credentials(p, 'state_id')
    crit = {k: (p.get(k) or '').strip().lower() for k in ('registration_no', 'name_wife', 'name_husband', 'mobile_no',
                                                          'aadhar_no', 'Account_No', 'financial_yr')}
    crit = {k: v for k, v in crit.items() if v not in ('', '0', 'select', 'all')}
    if not crit:
        return []
    people = {}
    for mode in (1, 3):
        for r in records(mode):
            if r.get('State_Code') == state['State_Code']:
                people.setdefault(r['Registration_no'], {}).update({k: v for k, v in r.items() if v})
    rows = []
    for rch, r in sorted(people.items()):
        have = {'registration_no': [rch], 'name_wife': [r.get('Name_wife', ''), r.get('Name_PW', '')],
                'name_husband': [r.get('Name_husband', ''), r.get('Name_H', '')],
                'mobile_no': [r.get('Mobile_no', ''), r.get('Mobile_No', '')], 'aadhar_no': [r.get('Aadhar_No', '')],
                'Account_No': [r.get('PW_AccNo', '')], 'financial_yr': [r.get('Financial_Yr', ''), r.get('Financial_Year', '')]}
        ok = all(any((v in h.lower()) if k.startswith('name') else v == h.lower() for h in have[k] if h) for k, v in crit.items())
        if ok:
            rows.append(('Records', {'Registration_no': rch, 'Name': r.get('Name_PW') or r.get('Name_wife', ''),
                                     'Benificiary_Address': r.get('Address', ''), 'MobileNo': r.get('Mobile_No') or r.get('Mobile_no', ''),
                                     'name_husband': r.get('Name_H') or r.get('Name_husband', ''),
                                     'Benificiary_UID': r.get('Aadhar_No', '')}))
    return rows


def flatten(xml_text):
    """The leaf elements of an uploaded xmlData document as one record (first non-empty value wins)."""
    try:
        root = ET.fromstring(xml_text)
    except ET.ParseError as e:
        raise Refused('Invalid xmlData: %s' % e)
    rec = {}
    for el in root.iter():
        if len(el) == 0 and el is not root:
            key = RENAME.get(local(el.tag), local(el.tag))
            if not rec.get(key):
                rec[key] = (el.text or '').strip()
    return rec


def upload(method, p):
    """SetXml*: stores the uploaded record; answers Success (the record's key) or Message (why it was refused)."""
    state = credentials(p)
    rec = flatten(p.get('xmlData', ''))
    if rec.get('State_Code') and rec['State_Code'] != state['State_Code']:
        raise Refused('Invalid State_Code')
    if rec.get('ANM_ID'):
        anm_of(rec, 'ANM_ID', state)
    if rec.get('Village_Code') not in (None, '', '0') and rec['Village_Code'] not in VILLAGES:
        raise Refused('Invalid Village_Code')
    modes, rch, mobile = UPLOADS[method], rec.get('Registration_no', ''), rec.get('Mobile_ID', '')
    if len(rch) != 12:
        rch = STORE['children_by_mobile' if modes[0] in (9, 10, 11) else 'mothers_by_mobile'].get(mobile, '')
    success = mobile or rch
    if method in ('SetXmlEligibleCouple_new', 'SetXmlPWDirectData_Entry'):
        if rch not in mothers():
            rch = new_rch('1', state['State_Code'])
        if mobile:
            STORE['mothers_by_mobile'][mobile] = rch
    elif method == 'SetXmlChild_registration_new':
        if rch not in children():
            if len(rec.get('Registration_no', '')) == 12:
                raise Refused('Registration_no not found')
            rch = new_rch('2', state['State_Code'])
        if mobile:
            STORE['children_by_mobile'][mobile] = rch
    elif modes[0] in (10, 11):
        if rch not in children():
            raise Refused('Registration_no not found')
    elif modes[0] == 12 and rec.get('InfantRegistration') in children():
        pass  # a newborn registered on its own (no mother's record) has its PNC by its own RCH number
    elif rch not in mothers():
        raise Refused('Registration_no not found')
    rec['Registration_no'] = rch
    rec['Created_On'] = rec.get('Created_On') or time.strftime('%Y-%m-%d %H:%M:%S')
    if method == 'SetXmlMother_infant_new':
        infant_mobile = mobile + rec.get('Infant_No', '')
        if len(rec.get('Infant_Id', '')) != 12:
            rec['Infant_Id'] = STORE['children_by_mobile'].get(infant_mobile) or new_rch('2', state['State_Code'])
        STORE['children_by_mobile'][infant_mobile] = rec['Infant_Id']
        success = '%s %s Infant_RCH:%s' % (rch, infant_mobile, rec['Infant_Id'])
    for mode in modes:
        row = complete(mode, dict(rec))
        key = lambda r: [r.get('Registration_no')] + [r.get(k) for k in UNIQUE[mode]]
        kept = [r for r in records(mode) if key(r) == key(row)]
        if kept:
            row['SNo'] = kept[0]['SNo']
            kept[0].update({k: v for k, v in row.items() if v != ''})
        else:
            records(mode).append(row)
    return [('Records', {'Success': success or rch, 'Message': ''})]


def registration_no(p, table):
    state = credentials(p, 'State_ID')
    rch = STORE[table].get(p.get('Mobile_ID', ''), '')
    if rch[1:3] != state['State_Code']:
        rch = ''
    return [('Table', {'Registration_no': rch, 'Mobile_ID': p.get('Mobile_ID', ''),
                       'Message': '' if rch else 'No record found for this Mobile_ID'})]


def Error_Occurs(p):
    credentials(p)
    STORE['errors'].append({k: p.get(k, '') for k in ('ANMid', 'RchID', 'Web_srvice', 'Error_Msg')})
    return [('Records', {'Message': 'Saved'})]


METHODS = {f.__name__: f for f in (GetNHMdetail, SetANM_MAC_NO, GetVillageDetails, GetVillageWiseRecord, WSmaster_HealthVillage,
                                   WSmaster_HealthSubfacility, WSmaster_HealthFacility, WSmaster_HealthBlock,
                                   GetServerRegistrationCount, GetServerRegistrationDetails, GetServerRegistrationDetails_Test,
                                   GetAdvanceSearchMother, Error_Occurs)}
METHODS['Get_Registration_no'] = lambda p: registration_no(p, 'mothers_by_mobile')
METHODS['Get_Child_Registration_no'] = lambda p: registration_no(p, 'children_by_mobile')
for _m in UPLOADS:
    METHODS[_m] = (lambda m: lambda p: upload(m, p))(_m)


def soap(body, action):
    """-> (http status, envelope). A refusal is the answer the callers test for: an upload gets an empty Success with
    the reason in Message, Get_*Registration_no an empty Registration_no, every other method an empty DataSet."""
    try:
        root = ET.fromstring(body)
        call = next(el for el in root.iter() if local(el.tag) == 'Body')[0]
    except Exception as e:
        return 500, fault('Bad SOAP request: %s' % e)
    method = local(call.tag)
    action = (action or '').strip().strip('"')
    if method not in METHODS or (action and action != 'http://tempuri.org/' + method):
        return 500, fault('Server did not recognize the value of HTTP Header SOAPAction: %s.' % action)
    p = {local(c.tag): (c.text or '').strip() for c in call}
    with LOCK:
        try:
            rows = METHODS[method](p)
            if method in UPLOADS or method in ('SetANM_MAC_NO', 'Error_Occurs'):
                save_store()
        except Exception as e:
            if not isinstance(e, Refused):
                log('  %s failed: %r' % (method, e))
                return 500, fault('Server was unable to process request. ---> %s' % e)
            log('  refused %s: %s' % (method, e))
            rows = ([('Records', {'Success': '', 'Message': str(e)})] if method in UPLOADS else
                    [('Table', {'Registration_no': '', 'Mobile_ID': p.get('Mobile_ID', ''), 'Message': str(e)})]
                    if method.endswith('Registration_no') else [])
    log('  %s(%s) -> %d rows' % (method, ', '.join('%s=%s' % (k, v[:20]) for k, v in p.items() if k not in ('pwd', 'xmlData')), len(rows)))
    return 200, dataset(method, rows, method.startswith('GetServerRegistrationDetails') and p.get('Mode') == '12')


# ---------------------------------------------------------------- counselling catalogues and media
def catalogue(name):
    spec, rows = DATA['counselling'][name], []
    for lang in ('en', 'hi'):
        for tag, base, brief in spec['rows']:
            rows.append({'id': str(len(rows) + 1), 'file_name': brief, 'file_path': '/%s/%s_%s.%s' % (spec['dir'], base, lang, spec['ext']),
                         'file_tag': tag, 'brief': brief, 'file_thumb': '/thumbs/%s.png' % base, 'media_language': lang})
    return rows


def png(rgb, size=16):
    raw = b''.join(b'\0' + bytes(rgb) * size for _ in range(size))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) +
            chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def wav(seconds=0.5, rate=8000):
    data = b''.join(struct.pack('<h', int(8000 * math.sin(2 * math.pi * 440 * i / rate))) for i in range(int(seconds * rate)))
    return (b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, rate, rate * 2, 2, 16) +
            b'data' + struct.pack('<I', len(data)) + data)


def pdf(title):
    text = ('BT /F1 18 Tf 72 720 Td (%s) Tj 0 -30 Td /F1 12 Tf (Placeholder e-book of the stand-in server.) Tj ET'
            % title.replace('(', '[').replace(')', ']'))
    objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
            '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>',
            '<< /Length %d >>\nstream\n%s\nendstream' % (len(text), text), '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>']
    out, offsets = '%PDF-1.4\n', []
    for i, o in enumerate(objs):
        offsets.append(len(out))
        out += '%d 0 obj\n%s\nendobj\n' % (i + 1, o)
    xref = len(out)
    out += 'xref\n0 %d\n0000000000 65535 f \n%s' % (len(objs) + 1, ''.join('%010d 00000 n \n' % o for o in offsets))
    return (out + 'trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objs) + 1, xref)).encode('latin-1')


def avi(frames=2, size=16):
    """An uncompressed RGB AVI of two 16x16 frames (one per second)."""
    frame = b''.join(bytes((200, 120, 40)) * size for _ in range(size))
    ck = lambda t, d: t + struct.pack('<I', len(d)) + d + (b'\0' if len(d) % 2 else b'')
    lst = lambda t, d: ck(b'LIST', t + d)
    avih = struct.pack('<14I', 1000000, len(frame), 0, 0x10, frames, 0, 1, len(frame), size, size, 0, 0, 0, 0)
    strh = b'vidsDIB ' + struct.pack('<IHHIIIIIIIIhhhh', 0, 0, 0, 0, 1, 1, 0, frames, len(frame), 0xffffffff, 0, 0, 0, size, size)
    strf = struct.pack('<IiiHHIIiiII', 40, size, size, 1, 24, 0, len(frame), 0, 0, 0, 0)
    movi = lst(b'movi', b''.join(ck(b'00db', frame) for _ in range(frames)))
    idx = b''.join(b'00db' + struct.pack('<III', 0x10, 4 + i * (8 + len(frame)), len(frame)) for i in range(frames))
    body = b'AVI ' + lst(b'hdrl', ck(b'avih', avih) + lst(b'strl', ck(b'strh', strh) + ck(b'strf', strf))) + movi + ck(b'idx1', idx)
    return b'RIFF' + struct.pack('<I', len(body)) + body


MEDIA = {}
TYPES = {'avi': 'video/x-msvideo', 'wav': 'audio/wav', 'pdf': 'application/pdf', 'png': 'image/png'}


def make_media():
    made = {'avi': avi(), 'wav': wav()}
    for name in DATA['counselling']:
        for row in catalogue(name):
            base, ext = row['file_path'].rsplit('/', 1)[1], row['file_path'].rsplit('.', 1)[1]
            MEDIA[base] = pdf(row['file_name']) if ext == 'pdf' else made[ext]
            MEDIA[row['file_thumb'].rsplit('/', 1)[1]] = png((40, 110, 180))
    os.makedirs(os.path.join(RUN, 'media'), exist_ok=True)
    for base, data in MEDIA.items():
        with open(os.path.join(RUN, 'media', base), 'wb') as f:
            f.write(data)


# ---------------------------------------------------------------- HTTP(S)
class Handler(http.server.BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'
    server_version = 'StubServer/1.0'

    def log_message(self, fmt, *args):
        log('%s %s' % (self.headers.get('Host', '-') if hasattr(self, 'headers') and self.headers else '-', fmt % args))

    def reply(self, status, body, ctype='text/xml; charset=utf-8'):
        body = body.encode('utf-8') if isinstance(body, str) else body
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(body)

    def body(self):
        if self.headers.get('Transfer-Encoding', '').lower() == 'chunked':
            data = b''
            while True:
                n = int(self.rfile.readline().split(b';')[0].strip() or b'0', 16)
                if n == 0:
                    self.rfile.readline()
                    return data
                data += self.rfile.read(n)
                self.rfile.readline()
        return self.rfile.read(int(self.headers.get('Content-Length') or 0))

    def do_POST(self):
        path, data = unquote(urlparse(self.path).path), self.body()
        if path.lower().endswith('.asmx'):
            return self.reply(*soap(data, self.headers.get('SOAPAction')))
        m = re.match(r'^/api/([A-Za-z_]+)/insert$', path)
        if m:
            text = data.decode('utf-8', 'replace')
            try:
                row = json.loads(text) if text.strip().startswith('{') else {k: v[0] for k, v in parse_qs(text).items()}
            except ValueError:
                return self.reply(400, json.dumps({'status': 'error', 'message': 'invalid JSON'}), 'application/json')
            with LOCK:
                rows = STORE['posts'].setdefault(m.group(1), [])
                rows.append(dict(row, received_at=time.strftime('%Y-%m-%d %H:%M:%S')))
                save_store()
            return self.reply(200, json.dumps({'status': 'success', 'message': 'Inserted', 'id': len(rows)}), 'application/json')
        if path == '/login/anm_login.php':
            with LOCK:
                STORE['posts'].setdefault('anm_login', []).append({k: v[0] for k, v in parse_qs(data.decode()).items()})
                save_store()
            return self.reply(200, json.dumps({'status': {'success': 1}}), 'application/json')
        if path == '/login/book.php':
            books = catalogue('getEbooksFiles')
            return self.reply(200, json.dumps({'message': {'book_url': 'http://training-server.example' + books[0]['file_path']}}),
                              'application/json')
        self.reply(404, 'Not found', 'text/plain')

    def do_GET(self):
        path = unquote(urlparse(self.path).path)
        name = path.rsplit('/', 1)[-1]
        if path.startswith('/api/') and name in DATA['counselling']:
            return self.reply(200, json.dumps(catalogue(name), ensure_ascii=False), 'application/json; charset=utf-8')
        if name in MEDIA:
            return self.reply(200, MEDIA[name], TYPES[name.rsplit('.', 1)[1]])
        if path in ('/', '/health'):
            return self.reply(200, 'stub server up\n', 'text/plain')
        self.reply(404, 'Not found', 'text/plain')

    do_HEAD = do_GET


class TLSServer(http.server.ThreadingHTTPServer):
    context = None

    def get_request(self):
        sock, addr = self.socket.accept()
        return self.context.wrap_socket(sock, server_side=True, do_handshake_on_connect=False), addr


# ---------------------------------------------------------------- SMTP
class SMTPHandler(socketserver.StreamRequestHandler):
    count = 0

    def handle(self):
        say = lambda s: self.wfile.write((s + '\r\n').encode())
        line = lambda: self.rfile.readline().decode('utf-8', 'replace').rstrip('\r\n')
        say('220 smtp.mail.example ESMTP stand-in')
        sender, rcpts, user = '', [], ''
        while True:
            raw = self.rfile.readline()
            if not raw:
                return
            verb, _, arg = raw.decode('utf-8', 'replace').strip().partition(' ')
            verb, arg = verb.upper(), arg.strip()
            if verb == 'EHLO':
                say('250-smtp.mail.example'); say('250-AUTH PLAIN LOGIN'); say('250-8BITMIME'); say('250 SIZE 10485760')
            elif verb == 'HELO':
                say('250 smtp.mail.example')
            elif verb == 'AUTH':
                mech, _, first = arg.partition(' ')
                if mech.upper() == 'PLAIN':
                    if not first:
                        say('334 '); first = line()
                    user = base64.b64decode(first + '==').split(b'\0')[1].decode('utf-8', 'replace') if first else ''
                elif mech.upper() == 'LOGIN':
                    if not first:
                        say('334 VXNlcm5hbWU6'); first = line()
                    user = base64.b64decode(first + '==').decode('utf-8', 'replace')
                    say('334 UGFzc3dvcmQ6'); line()
                else:
                    say('504 Unrecognized authentication type'); continue
                say('235 2.7.0 Authentication successful')
            elif verb == 'MAIL':
                sender, rcpts = re.sub(r'^.*?<([^>]*)>.*$', r'\1', arg.split(':', 1)[-1].strip()), []
                say('250 OK')
            elif verb == 'RCPT':
                rcpts.append(re.sub(r'^.*?<([^>]*)>.*$', r'\1', arg.split(':', 1)[-1].strip())); say('250 OK')
            elif verb == 'DATA':
                if not rcpts:
                    say('503 RCPT first'); continue
                say('354 End data with <CR><LF>.<CR><LF>')
                lines = []
                while True:
                    raw = self.rfile.readline()
                    if raw in (b'.\r\n', b'.\n', b''):
                        break
                    lines.append(raw[1:] if raw.startswith(b'..') else raw)
                with LOCK:
                    SMTPHandler.count += 1
                    name = os.path.join(RUN, 'mail', '%s-%04d.eml' % (time.strftime('%Y%m%d-%H%M%S'), SMTPHandler.count))
                    with open(name, 'wb') as f:
                        f.write(('X-Stub-Mail-From: %s\r\nX-Stub-Rcpt-To: %s\r\nX-Stub-Auth-User: %s\r\n'
                                 % (sender, ', '.join(rcpts), user)).encode() + b''.join(lines))
                log('mail from %s to %s kept as %s' % (sender, rcpts, name))
                say('250 OK queued'); sender, rcpts = '', []
            elif verb == 'RSET':
                sender, rcpts = '', []; say('250 OK')
            elif verb == 'NOOP':
                say('250 OK')
            elif verb == 'QUIT':
                say('221 Bye'); return
            else:
                say('502 Command not implemented')


# ---------------------------------------------------------------- start
def hosts():
    names = []
    for row in open(os.path.join(HERE, 'hosts'), encoding='utf-8'):
        names += row.split('#', 1)[0].split()[1:]
    return names


def make_certificate():
    cert, key, trust = (os.path.join(RUN, n) for n in ('cert.pem', 'key.pem', 'truststore.p12'))
    hosts_file = os.path.join(HERE, 'hosts')
    if all(os.path.exists(f) and os.path.getmtime(f) >= os.path.getmtime(hosts_file) for f in (cert, key, trust)):
        return cert, key
    san = ','.join(['DNS:' + h for h in hosts()] + ['IP:127.0.0.1'])
    subprocess.run(['openssl', 'req', '-x509', '-newkey', 'rsa:2048', '-nodes', '-keyout', key, '-out', cert, '-days', '3650',
                    '-subj', '/CN=rchrpt.nhm.gov.in/O=Stand-in web service', '-addext', 'subjectAltName=' + san],
                   check=True, capture_output=True)
    if os.path.exists(trust):
        os.remove(trust)
    subprocess.run(['keytool', '-importcert', '-noprompt', '-alias', 'stub-server', '-file', cert, '-keystore', trust,
                    '-storetype', 'PKCS12', '-storepass', TRUST_PASSWORD], check=True, capture_output=True)
    log('made', cert, 'and', trust)
    return cert, key


def serve(server, what):
    threading.Thread(target=server.serve_forever, daemon=True, name=what).start()
    log('listening:', what)


def main():
    os.makedirs(os.path.join(RUN, 'mail'), exist_ok=True)
    ready = os.path.join(RUN, 'ready')
    if os.path.exists(ready):
        os.remove(ready)
    load_store('--reset' in sys.argv or os.environ.get('STUB_RESET', '') not in ('', '0'))
    make_media()
    http.server.ThreadingHTTPServer.daemon_threads = True
    socketserver.ThreadingTCPServer.allow_reuse_address = True
    socketserver.ThreadingTCPServer.daemon_threads = True
    port = int(os.environ.get('STUB_HTTP_PORT', '80'))
    if port:
        serve(http.server.ThreadingHTTPServer((BIND, port), Handler), 'http %s:%d' % (BIND, port))
    port = int(os.environ.get('STUB_HTTPS_PORT', '443'))
    if port:
        cert, key = make_certificate()
        TLSServer.context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        TLSServer.context.load_cert_chain(cert, key)
        serve(TLSServer((BIND, port), Handler), 'https %s:%d' % (BIND, port))
    for port in [int(x) for x in os.environ.get('STUB_SMTP_PORTS', '25,587').split(',') if x.strip() not in ('', '0')]:
        serve(socketserver.ThreadingTCPServer((BIND, port), SMTPHandler), 'smtp %s:%d' % (BIND, port))
    open(ready, 'w').write(str(os.getpid()))
    try:
        while True:
            time.sleep(3600)
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
