package org.pelrevik.eanmapp.training;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import java.util.Calendar;

/**
 * Activity holding one date-picker button per vaccination entry plus the meeting date. Each entry
 * keeps its own year, month and day fields, and each button opens a dialog through showDialog with
 * an id unique to that entry.
 */
public class Imnci_visit extends ParentActivity implements
		AdapterView.OnItemSelectedListener {

	// Meeting date

	private int year1;
	/**
	 * Month fields hold Calendar.MONTH values, which run from 0 for January to 11 for December.
	 * Add one before showing or storing a month, as the meeting string below does.
	 */
	private int month1;
	private int day1;

	// BCG

	private int year2;
	private int month2;
	private int day2;

	// DPT 1

	private int year3;
	private int month3;
	private int day3;

	// Polio 1

	private int year4;
	private int month4;
	private int day4;

	// HEPB 1

	private int year5;
	private int month5;
	private int day5;

	// Pentavalent 1

	private int year6;
	private int month6;
	private int day6;

	// DPT 2

	private int year7;
	private int month7;
	private int day7;

	// Polio 2

	private int year8;
	private int month8;
	private int day8;

	// HEPB 2

	private int year9;
	private int month9;
	private int day9;

	// Pentavalent 2

	private int year10;
	private int month10;
	private int day10;

	// DPT 3

	private int year11;
	private int month11;
	private int day11;

	// Polio 3

	private int year12;
	private int month12;
	private int day12;

	// Pentavalent 3

	private int year13;
	private int month13;
	private int day13;

	// Khasra

	private int year14;
	private int month14;
	private int day14;

	// Vit A

	private int year15;
	private int month15;
	private int day15;

	// Khasra 2

	private int year16;
	private int month16;
	private int day16;

	// P booster 1

	private int year17;
	private int month17;
	private int day17;

	// D booster 1

	private int year18;
	private int month18;
	private int day18;

	// P booster 2

	private int year19;
	private int month19;
	private int day19;

	// D booster 2

	private int year20;
	private int month20;
	private int day20;

	// HEPB 3

	private int year21;
	private int month21;
	private int day21;

	// Vit A2

	private int year23;
	private int month23;
	private int day23;

	// Vit A3

	private int year24;
	private int month24;
	private int day24;

	// Vit A4

	private int year25;
	private int month25;
	private int day25;

	// Vit A5

	private int year26;
	private int month26;
	private int day26;

	// Vit A6

	private int year27;
	private int month27;
	private int day27;

	// Vit A7

	private int year28;
	private int month28;
	private int day28;
	// ROTA 1
	private int yearRota1;
	private int monthRota1;
	private int dayRota1;
	// ROTA 2
	private int yearRota2;
	private int monthRota2;
	private int dayRota2;
	// ROTA 3
	private int yearRota3;
	private int monthRota3;
	private int dayRota3;
	// IPV 1
	private int yearIpv1;
	private int monthIpv1;
	private int dayIpv1;
	// IPV 2
	private int yearIpv2;
	private int monthIpv2;
	private int dayIpv2;
	// MR
	private int yearMr;
	private int monthMr;
	private int dayMr;

	// Date picker buttons

	ImageButton meeting_date;
	ImageButton date_bcg;
	ImageButton date_dpt1;
	ImageButton date_poliyo1;
	ImageButton date_hepb1;
	ImageButton date_pentavalent1;
	ImageButton date_dpt2;
	ImageButton date_poliyo2;
	ImageButton date_hepb2;
	ImageButton date_pentavalent2;
	ImageButton date_dpt3;
	ImageButton date_poliyo3;
	ImageButton date_hepb3;
	ImageButton date_pentavalent3;
	ImageButton date_khasra;
	ImageButton date_vitamina;
	ImageButton date_khasra2;
	ImageButton date_dbooster1;
	ImageButton date_pbooster1;
	ImageButton date_pbooster2;
	ImageButton date_dbooster2;
	ImageButton date_vitamina2;
	ImageButton date_vitamina3;
	ImageButton date_vitamina4;
	ImageButton date_vitamina5;
	ImageButton date_vitamina6;
	ImageButton date_vitamina7;

	ImageButton date_rota1;
	ImageButton date_rota2;
	ImageButton date_rota3;
	ImageButton date_ipv1;
	ImageButton date_ipv2;
	ImageButton date_mr;

	String strmeeting = null;

	/**
	 * Seeds the meeting date with today and also fills strmeeting, so a meeting date exists even
	 * if the user never opens the picker.
	 */
	public void setCurrentDateOnView1() {

		// Calendar.getInstance uses the device's default time zone and locale, so "today" is the
		// device's local date.
		final Calendar c = Calendar.getInstance();
		year1 = c.get(Calendar.YEAR);
		month1 = c.get(Calendar.MONTH);
		day1 = c.get(Calendar.DAY_OF_MONTH);

		// set current date

		strmeeting = java.lang.String.valueOf(String.format("%04d-%02d-%02d",
				year1, month1 + 1, day1));

	}

	/**
	 * Binds the meeting-date button. findViewById returns null if the current layout has no view
	 * with this id, and the setOnClickListener call below would then throw. The same applies to
	 * every addListenerOnButton method, so call them only after the layout is set.
	 */
	public void addListenerOnButton1() {

		meeting_date = (ImageButton) findViewById(R.id.meeting_date);

		meeting_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Dialog id 1 is the meeting date. The Activity passes this id back to its
				// dialog-creation callback, so that callback must pick the meeting fields for id
				// 1. Changing an id here means changing it there as well.
				showDialog(1);

			}

		});

	}

	/**
	 * Seeds the BCG date with today. Unlike the meeting date, no string is built here, so only the
	 * three int fields change.
	 */
	public void setCurrentDateOnView2() {

		// BCG

		final Calendar c2 = Calendar.getInstance();
		year2 = c2.get(Calendar.YEAR);
		month2 = c2.get(Calendar.MONTH);
		day2 = c2.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton2() {

		date_bcg = (ImageButton) findViewById(R.id.date_bcg);

		date_bcg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Id 2 selects the BCG fields.
				showDialog(2);

			}

		});

	}

	public void setCurrentDateOnView3() {

		// DPT 1

		final Calendar c3 = Calendar.getInstance();
		year3 = c3.get(Calendar.YEAR);
		month3 = c3.get(Calendar.MONTH);
		day3 = c3.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton3() {

		date_dpt1 = (ImageButton) findViewById(R.id.date_dpt1);

		date_dpt1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Ids 3 to 21 follow the number in the field names: 3 is DPT 1, 4 is Polio 1, and
				// so on. The dialog callback depends on this match.
				showDialog(3);

			}

		});

	}

	public void setCurrentDateOnView4() {

		// POLIO 1

		final Calendar c4 = Calendar.getInstance();
		year4 = c4.get(Calendar.YEAR);
		month4 = c4.get(Calendar.MONTH);
		day4 = c4.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton4() {

		date_poliyo1 = (ImageButton) findViewById(R.id.date_poliyo1);

		date_poliyo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(4);

			}

		});

	}

	public void setCurrentDateOnView5() {

		// HEpb 1

		final Calendar c5 = Calendar.getInstance();
		year5 = c5.get(Calendar.YEAR);
		month5 = c5.get(Calendar.MONTH);
		day5 = c5.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton5() {

		date_hepb1 = (ImageButton) findViewById(R.id.date_hepb1);

		date_hepb1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(5);

			}

		});

	}

	public void setCurrentDateOnView6() {

		// Pentavalent

		final Calendar c6 = Calendar.getInstance();
		year6 = c6.get(Calendar.YEAR);
		month6 = c6.get(Calendar.MONTH);
		day6 = c6.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton6() {

		date_pentavalent1 = (ImageButton) findViewById(R.id.date_pentavalent1);

		date_pentavalent1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(6);

			}

		});

	}

	public void setCurrentDateOnView7() {

		// DPT 2

		final Calendar c7 = Calendar.getInstance();
		year7 = c7.get(Calendar.YEAR);
		month7 = c7.get(Calendar.MONTH);
		day7 = c7.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton7() {

		date_dpt2 = (ImageButton) findViewById(R.id.date_dpt2);

		date_dpt2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(7);

			}

		});

	}

	public void setCurrentDateOnView8() {

		// Polio 2

		final Calendar c8 = Calendar.getInstance();
		year8 = c8.get(Calendar.YEAR);
		month8 = c8.get(Calendar.MONTH);
		day8 = c8.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton8() {

		date_poliyo2 = (ImageButton) findViewById(R.id.date_poliyo2);

		date_poliyo2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(8);

			}

		});

	}

	public void setCurrentDateOnView9() {

		// HEPB 2

		final Calendar c9 = Calendar.getInstance();
		year9 = c9.get(Calendar.YEAR);
		month9 = c9.get(Calendar.MONTH);
		day9 = c9.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton9() {

		date_hepb2 = (ImageButton) findViewById(R.id.date_hepb2);

		date_hepb2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(9);

			}

		});

	}

	public void setCurrentDateOnView10() {

		// Pentavalent 2

		final Calendar c10 = Calendar.getInstance();
		year10 = c10.get(Calendar.YEAR);
		month10 = c10.get(Calendar.MONTH);
		day10 = c10.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton10() {

		date_pentavalent2 = (ImageButton) findViewById(R.id.date_pentavalent2);

		date_pentavalent2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(10);

			}

		});

	}

	public void setCurrentDateOnView11() {

		// DPT 3

		final Calendar c11 = Calendar.getInstance();
		year11 = c11.get(Calendar.YEAR);
		month11 = c11.get(Calendar.MONTH);
		day11 = c11.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton11() {

		date_dpt3 = (ImageButton) findViewById(R.id.date_dpt3);

		date_dpt3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(11);

			}

		});

	}

	public void setCurrentDateOnView12() {

		// Polio 3

		final Calendar c12 = Calendar.getInstance();
		year12 = c12.get(Calendar.YEAR);
		month12 = c12.get(Calendar.MONTH);
		day12 = c12.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton12() {

		date_poliyo3 = (ImageButton) findViewById(R.id.date_poliyo3);

		date_poliyo3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(12);

			}

		});

	}

	public void setCurrentDateOnView13() {

		// Pentavalent 3

		final Calendar c13 = Calendar.getInstance();
		year13 = c13.get(Calendar.YEAR);
		month13 = c13.get(Calendar.MONTH);
		day13 = c13.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton13() {

		date_pentavalent3 = (ImageButton) findViewById(R.id.date_pentavalent3);

		date_pentavalent3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(13);

			}

		});

	}

	public void setCurrentDateOnView14() {

		// Khasra

		final Calendar c14 = Calendar.getInstance();
		year14 = c14.get(Calendar.YEAR);
		month14 = c14.get(Calendar.MONTH);
		day14 = c14.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton14() {

		date_khasra = (ImageButton) findViewById(R.id.date_khasra);

		date_khasra.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(14);

			}

		});

	}

	/**
	 * The Vit A entry reuses the local name c14. It is a fresh local Calendar, so the Khasra
	 * fields are not touched.
	 */
	public void setCurrentDateOnView15() {

		// Vit A

		final Calendar c14 = Calendar.getInstance();
		year15 = c14.get(Calendar.YEAR);
		month15 = c14.get(Calendar.MONTH);
		day15 = c14.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton15() {

		date_vitamina = (ImageButton) findViewById(R.id.date_vitamina);

		date_vitamina.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Id 15 opens the Vit A picker, and id 16 below opens Khasra 2.
				showDialog(15);

			}

		});

	}

	public void setCurrentDateOnView16() {

		// Khasra 2

		final Calendar c16 = Calendar.getInstance();
		year16 = c16.get(Calendar.YEAR);
		month16 = c16.get(Calendar.MONTH);
		day16 = c16.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton16() {

		date_khasra2 = (ImageButton) findViewById(R.id.date_khasra2);

		date_khasra2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(16);

			}

		});

	}

	public void setCurrentDateOnView17() {

		// P booster 1

		final Calendar c17 = Calendar.getInstance();
		year17 = c17.get(Calendar.YEAR);
		month17 = c17.get(Calendar.MONTH);
		day17 = c17.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton17() {

		date_pbooster1 = (ImageButton) findViewById(R.id.date_pbooster1);

		date_pbooster1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(17);

			}

		});

	}
	/**
	 * The Rota, IPV and MR entries use their own field names instead of numbers. Their dialog ids
	 * start at 117, well above the numbered ids, so they cannot collide with ids 1 to 28.
	 */
	public void setCurrentDateOnViewRota1() {

	    // Rota 1

	    final Calendar c24 = Calendar.getInstance();
	    yearRota1 = c24.get(Calendar.YEAR);
	    monthRota1 = c24.get(Calendar.MONTH);
	    dayRota1 = c24.get(Calendar.DAY_OF_MONTH);

	  }

	  public void addListenerOnButtonRota1() {

	    date_rota1 = (ImageButton) findViewById(R.id.date_rota1);

	    date_rota1.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {

	        // Id 118 is Rota 1, 119 is Rota 2 and 120 is Rota 3.
	        showDialog(118);

	      }

	    });

	  }

	  public void setCurrentDateOnViewRota2() {

	    // Rota 2

	    final Calendar c24 = Calendar.getInstance();
	    yearRota2 = c24.get(Calendar.YEAR);
	    monthRota2 = c24.get(Calendar.MONTH);
	    dayRota2 = c24.get(Calendar.DAY_OF_MONTH);

	  }

	  public void addListenerOnButtonRota2() {

	    date_rota2 = (ImageButton) findViewById(R.id.date_rota2);

	    date_rota2.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {

	        showDialog(119);

	      }

	    });

	  }

	  public void setCurrentDateOnViewRota3() {

	    // Rota 3

	    final Calendar c24 = Calendar.getInstance();
	    yearRota3 = c24.get(Calendar.YEAR);
	    monthRota3 = c24.get(Calendar.MONTH);
	    dayRota3 = c24.get(Calendar.DAY_OF_MONTH);

	  }

	  public void addListenerOnButtonRota3() {

	    date_rota3 = (ImageButton) findViewById(R.id.date_rota3);

	    date_rota3.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {

	        showDialog(120);

	      }

	    });

	  }

	  public void setCurrentDateOnViewIpv1() {

	    // IPV 1

	    final Calendar c24 = Calendar.getInstance();
	    yearIpv1 = c24.get(Calendar.YEAR);
	    monthIpv1 = c24.get(Calendar.MONTH);
	    dayIpv1 = c24.get(Calendar.DAY_OF_MONTH);

	  }

	  public void addListenerOnButtonIpv1() {

	    date_ipv1 = (ImageButton) findViewById(R.id.date_ipv1);

	    date_ipv1.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {

	        // Id 121 is IPV 1 and 122 is IPV 2.
	        showDialog(121);

	      }

	    });

	  }

	  public void setCurrentDateOnViewIpv2() {

	    // IPV 2

	    final Calendar c24 = Calendar.getInstance();
	    yearIpv2 = c24.get(Calendar.YEAR);
	    monthIpv2 = c24.get(Calendar.MONTH);
	    dayIpv2 = c24.get(Calendar.DAY_OF_MONTH);

	  }

	  public void addListenerOnButtonIpv2() {

	    date_ipv2 = (ImageButton) findViewById(R.id.date_ipv2);

	    date_ipv2.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {

	        showDialog(122);

	      }

	    });

	  }

	  public void setCurrentDateOnViewMr() {

	    // MR

	    final Calendar c24 = Calendar.getInstance();
	    yearMr = c24.get(Calendar.YEAR);
	    monthMr = c24.get(Calendar.MONTH);
	    dayMr = c24.get(Calendar.DAY_OF_MONTH);

	  }

	  public void addListenerOnButtonMr() {

	    date_mr = (ImageButton) findViewById(R.id.date_mr);

	    date_mr.setOnClickListener(new View.OnClickListener() {

	      @Override
	      public void onClick(View v) {

	        // MR takes id 117, the lowest of the named-entry ids, even though its methods come
	        // last. Look it up by value, not by position.
	        showDialog(117);

	      }

	    });

	  }



	/**
	 * The D booster 1 fields use 18 while the P booster 1 fields use 17, so the numbers follow the
	 * field names, not the order of the methods in the file.
	 */
	public void setCurrentDateOnView18() {

		// D booster 1

		final Calendar c18 = Calendar.getInstance();
		year18 = c18.get(Calendar.YEAR);
		month18 = c18.get(Calendar.MONTH);
		day18 = c18.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton18() {

		date_dbooster1 = (ImageButton) findViewById(R.id.date_dbooster1);

		date_dbooster1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Id 18 is D booster 1, 19 is P booster 2 and 20 is D booster 2.
				showDialog(18);

			}

		});

	}

	public void setCurrentDateOnView19() {

		// P booster 2

		final Calendar c19 = Calendar.getInstance();
		year19 = c19.get(Calendar.YEAR);
		month19 = c19.get(Calendar.MONTH);
		day19 = c19.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton19() {

		date_pbooster2 = (ImageButton) findViewById(R.id.date_pbooster2);

		date_pbooster2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(19);

			}

		});

	}

	public void setCurrentDateOnView20() {

		// D booster 2

		final Calendar c20 = Calendar.getInstance();
		year20 = c20.get(Calendar.YEAR);
		month20 = c20.get(Calendar.MONTH);
		day20 = c20.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton20() {

		date_dbooster2 = (ImageButton) findViewById(R.id.date_dbooster2);

		date_dbooster2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(20);

			}

		});

	}

	public void setCurrentDateOnView21() {

		// HEPB 3

		final Calendar c21 = Calendar.getInstance();
		year21 = c21.get(Calendar.YEAR);
		month21 = c21.get(Calendar.MONTH);
		day21 = c21.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton21() {

		date_hepb3 = (ImageButton) findViewById(R.id.date_hepb3);

		date_hepb3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// HEPB 3 uses fields and dialog id 21, although HEPB 1 and 2 use 5 and 9. Its
				// button date_hepb3 is declared next to the other third doses.
				showDialog(21);

			}

		});

	}

	/**
	 * The Vit A doses after the first use numbers 23 to 28. No field or dialog id 22 exists in
	 * this class, so a new entry must not assume the numbering is continuous.
	 */
	public void setCurrentDateOnView23() {

		// Vit A2

		final Calendar c23 = Calendar.getInstance();
		year23 = c23.get(Calendar.YEAR);
		month23 = c23.get(Calendar.MONTH);
		day23 = c23.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton23() {

		date_vitamina2 = (ImageButton) findViewById(R.id.date_vitamina2);

		date_vitamina2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(23);

			}

		});

	}

	/**
	 * Vit A3 reads from a local named c22, but it writes only the year24, month24 and day24
	 * fields.
	 */
	public void setCurrentDateOnView24() {

		// Vit A3

		final Calendar c22 = Calendar.getInstance();
		year24 = c22.get(Calendar.YEAR);
		month24 = c22.get(Calendar.MONTH);
		day24 = c22.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton24() {

		date_vitamina3 = (ImageButton) findViewById(R.id.date_vitamina3);

		date_vitamina3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Ids 23 to 28 map to Vit A2 through Vit A7 in order, matching the field suffixes.
				showDialog(24);

			}

		});

	}

	public void setCurrentDateOnView25() {

		// Vit A4

		final Calendar c25 = Calendar.getInstance();
		year25 = c25.get(Calendar.YEAR);
		month25 = c25.get(Calendar.MONTH);
		day25 = c25.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton25() {

		date_vitamina4 = (ImageButton) findViewById(R.id.date_vitamina4);

		date_vitamina4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(25);

			}

		});

	}

	public void setCurrentDateOnView26() {

		// Vit A5

		final Calendar c26 = Calendar.getInstance();
		year26 = c26.get(Calendar.YEAR);
		month26 = c26.get(Calendar.MONTH);
		day26 = c26.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton26() {

		date_vitamina5 = (ImageButton) findViewById(R.id.date_vitamina5);

		date_vitamina5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(26);

			}

		});

	}

	public void setCurrentDateOnView27() {

		// Vit A6

		final Calendar c27 = Calendar.getInstance();
		year27 = c27.get(Calendar.YEAR);
		month27 = c27.get(Calendar.MONTH);
		day27 = c27.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton27() {

		date_vitamina6 = (ImageButton) findViewById(R.id.date_vitamina6);

		date_vitamina6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(27);

			}

		});

	}

	public void setCurrentDateOnView28() {

		// Vit A7

		final Calendar c28 = Calendar.getInstance();
		year28 = c28.get(Calendar.YEAR);
		month28 = c28.get(Calendar.MONTH);
		day28 = c28.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton28() {

		date_vitamina7 = (ImageButton) findViewById(R.id.date_vitamina7);

		date_vitamina7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(28);

			}

		});

	}
}
