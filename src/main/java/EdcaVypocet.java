public class EdcaVypocet 
{

	int pocetPrvkov=0;		//pocitadlo zaznamov, inkrementovane pri pridavani
	boolean hladac;
	int pocitadlo[][];		//matica zaznamov, riadky: AIFS, CW, AIFS+CW, pocet
	int pocetStanic;		//pocet stanic
	public double pWin[];	//vektor obsahuje zvlast pst uspechu pre kazdy jednotlivy zaznam
	public int AIFS;		//pocet platnych AIFS hodnot
	public int CW;			//pocet platnych CW hodnot
	double pColl = 1.0;		//pst kolizie
	double pWBud[][];		//AIFS v riadku a p uspechu s odpovedajucim CW ve stlpcoch
	double pCBud[][];		//AIFS v riadku a p kolizie so stlpcom
	int pocet[][];

	int kdeSom;				//index aktualneho zaznamu
	int AIFSMIN=0, CWMIN =0;
	boolean vestec=false;

	boolean pWinVytvorene=false;
	boolean vRamciCyklu = false;

	/**
	 * Arguments are a minimum and a number of values, so later AIFS and CW must lie in [min,
	 * min+number) because pocet is indexed by value minus minimum.
	 */
	void vytvorMaticu(int AIFSm, int AIFSv, int CWm, int CWv)		//vytvorenie buducnostnej 2D matice
	{
		pocitadlo = new int [5][AIFSv*CWv];
		AIFSMIN=AIFSm;
		CWMIN=CWm;
		AIFS=AIFSv;
		CW=CWv;
		pWBud=new double [AIFS][CW];
		pCBud=new double [AIFS][CW];
		pocet= new int [AIFS][CW];

		for (int i=0; i<AIFS; i++){			//vzdy pre cele riadky i=riadok
			for (int j=0; j<CW; j++){		//vzdy pre zvolené stlpce j=stlpec
				pWBud[i][j]=0;			//vytvorena matica, inicializovana na 0
				pCBud[i][j]=0;
				pocet[i][j]=0;
			}
		}

	}

	void vstupOkienko(int zaznamAIFS, int zaznamCW, int count)
	{
		hladac=false;
		for(int i=0; i<pocetPrvkov; i++)
		{
			if(pocitadlo[0][i]==zaznamAIFS && pocitadlo[1][i]==zaznamCW 
					&& (pocitadlo[3][i]+count)>=0)	//nezaporny vysledok
			{
				int povodny=pocitadlo[3][i];
				pocitadlo[3][i]=pocitadlo[3][i]+count;	//zvysime/znizime pocet o ten kolko chceme
				pocet[zaznamAIFS-AIFSMIN][zaznamCW-CWMIN]+=count;//aj v matici poctov

				hladac=true;
				if(!vRamciCyklu)
				System.out.println("57: Záznam s indexom ["+i+"] " +"s AIFS "+zaznamAIFS
						+" a CW "+zaznamCW+" zmenil svoj počet z "+povodny
						+" na "+pocitadlo[3][i]+".");

				pocetStanic+=count;
				// Records stay packed in columns 0 to pocetPrvkov-1, so a count reaching zero is
				// removed and later records shift left.
				if (pocitadlo[3][i]==0)	//zaznam s nulovym poctom sa odstrani
				{
					pocetPrvkov--;
					for (int j=i; j<pocetPrvkov; j++){	//posun dalsich zaznamov o jedno miesto
						pocitadlo[0][j]=pocitadlo[0][j+1];
						pocitadlo[1][j]=pocitadlo[1][j+1];
						pocitadlo[2][j]=pocitadlo[2][j+1];
						pocitadlo[3][j]=pocitadlo[3][j+1];
					}
					pocitadlo[0][pocetPrvkov]=0;	//posledné sa naplní nulami, v budúcnosti sa prepíšu...
					pocitadlo[1][pocetPrvkov]=0;
					pocitadlo[2][pocetPrvkov]=0;
					pocitadlo[3][pocetPrvkov]=0;

					pocet[zaznamAIFS-AIFSMIN][zaznamCW-CWMIN]=0;
				}
				// After a removal, this index holds the record that followed.
				kdeSom=i;
				break;
			}
			else if(pocitadlo[0][i]==zaznamAIFS && pocitadlo[1][i]== zaznamCW
					&& (pocitadlo[3][i]+count)<0)
			{
				// A change that would make the count negative leaves the record untouched.
				hladac=true;
				break;
			}
		}

		if (count>=0 && hladac==false)	//ak sa zaznam nenajde, pridaj novy
		{
			pocitadlo[0][pocetPrvkov]=zaznamAIFS;
			pocitadlo[1][pocetPrvkov]=zaznamCW;
			pocitadlo[2][pocetPrvkov]=zaznamAIFS+zaznamCW;
			// Relies on slots from pocetPrvkov on being zero, which removal and vynulujPocitadlo
			// keep.
			pocitadlo[3][pocetPrvkov]+=count;

			pocet[zaznamAIFS-AIFSMIN][zaznamCW-CWMIN]+=count;
			pocetStanic+=count;
			if(!vRamciCyklu)
			System.out.println("99: Záznam s indexom ["+pocetPrvkov+"]. Má AIFS = "+pocitadlo[0][pocetPrvkov]
					+" a CW_MIN = "+pocitadlo[1][pocetPrvkov]+", s počtom = "+pocitadlo[3][pocetPrvkov]+".");
			kdeSom = pocetPrvkov;
			pocetPrvkov++;	//pridaj do poctu prvkov
		}
		else if (count<0 && hladac==false)	//zaporny pocet pre neexistujuci zaznam, chyba
		{
			System.out.println("107: Záporný počet!");
		}
	}

	/**
	 * Bounds are offsets from AIFSMIN and CWMIN with an exclusive end, and must stay within the
	 * matrix sizes.
	 */
	void vypocet(int pocAIFS, int koncAIFS, int pocCW, int koncCW)
	{
		boolean hladac2=false;
		int exponent=0, index=0, exponentik=0;

		long podmienka=100000000000000L, sucinCWMIN=1, sucet=0;

		// Cells outside the requested range are left at 0.
		for (int i=0; i<AIFS; i++){			//vynulovanie poli
			for (int j=0; j<CW; j++){
				pCBud[i][j]=0.0;
				pWBud[i][j]=0.0;
			}
		}

		for (int a=pocAIFS; a<koncAIFS; a++)
		{
			for (int c=pocCW; c<koncCW; c++)
			{
				exponent=0;
				int najmansiaSuma= 100000;
				int aSuc=a+AIFSMIN;
				int cSuc=c+CWMIN;
				hladac2=false;
				// Adds one trial station with this AIFS and CW and removes it at the end, while
				// vRamciCyklu silences the prints.
				if (vestec==true)
				{
					vRamciCyklu=true;
					vstupOkienko(aSuc, cSuc, 1);
				}


				sucinCWMIN =1;
				// Reallocated on each pass because the trial station can change pocetPrvkov.
				pWin=new double[pocetPrvkov];
				pWinVytvorene=true;
				for(int i=0; i<pocetPrvkov; i++)	//sucin (CW+1)^pocet cez vsetky zaznamy
				{
					for(int j=1; j<=pocitadlo[3][i]; j++)
					{
						sucinCWMIN *= (pocitadlo[1][i]+1);
						// Each division by 100 is counted in exponent, and the column sums below
						// get the same number of divisions so their ratio still holds. For
						// example, two stations with CW 15 give 16*16=256 and exponent 0.
						while (sucinCWMIN > podmienka)//udrzanie sucinu v rozsahu long, exponent pocita delenia stovkou
						{
							sucinCWMIN /=100;
							exponent++;
						}
					}
				}
				for(int i=0; i<pocetPrvkov; i++)	//najmensi sucet AIFS+CW
				{
					if (pocitadlo[2][i]<najmansiaSuma)
						najmansiaSuma=pocitadlo[2][i];
				}
				for(int j=0; j<pocetPrvkov; j++)	//riadok
				{
					sucet=0;
					exponentik=0;
					index=0;

					int ncol;
					// The record with the smallest AIFS+CW counts CW+1 slots; any other record
					// counts only the slots before that earliest end. For example, records (2,7)
					// and (3,15) give ncol 9-3=6 for the second.
					if (pocitadlo[2][j]<=najmansiaSuma)
					{
						ncol= pocitadlo[1][j]+1;
					}
					else
						ncol= najmansiaSuma-pocitadlo[0][j];
					// With ncol zero, pWin stays at its default 0, and a lone station always wins.
					if (ncol>0 && pocetStanic >1)
					{
						long[] sucinStlpca=new long[ncol];
						for (int mazanie=0; mazanie<ncol; mazanie++){
							sucinStlpca[mazanie]=1;	//po stlpcoch inicializacia na 1
						}
						int matrix[][]=new int[pocetStanic-1][ncol];

						for(int k=0; k<pocetPrvkov; k++)
						{
							if(k!=j)	//ostatne zaznamy
							{
								int rozdielAIFS=pocitadlo[0][j]-pocitadlo[0][k];	//rozdiel AIFS = rozostup stĺpcov
								if (rozdielAIFS>=0){
									for (int m=0; m<pocitadlo[3][k]; m++)
									{
										matrix[index][0]=pocitadlo[1][k]-rozdielAIFS;
										index++;
									}
								}
								else{
									for (int m=0; m<pocitadlo[3][k]; m++)
									{
										matrix[index][0]=pocitadlo[1][k]+1;
										index++;
									}

								}

								if(ncol>1){
									for(int n=1; n< ncol; n++)//fixny riadok, ostatne stlpce z tohto riadku
									{
										index-=pocitadlo[3][k];
										// Once slot n reaches the other record's AIFS, its
										// remaining choices drop by one per slot.
										if((pocitadlo[0][k]-pocitadlo[0][j]-n)<=0)
										{
											for (int m=0; m<pocitadlo[3][k]; m++)
											{
												matrix[index][n]=matrix[index][n-1]-1;
												index++;
											}
										}
										else
											for (int m=0; m<pocitadlo[3][k]; m++)
											{
												matrix[index][n]=matrix[index][n-1];
												index++;
											}
									}
								}
							}
							else if(k==j && pocitadlo[3][j]>1)	//vlastny zaznam bez aktualnej stanice
							{
								// Other stations of the same record, so count-1 rows.
								for (int m=0; m<(pocitadlo[3][k]-1); m++)
								{
									matrix[index][0]=pocitadlo[1][k];
									index++;
								}
								if(ncol>1){
									for(int n=1; n< ncol; n++)//fixny riadok, ostatne stlpce z tohto riadku
									{
										index-=(pocitadlo[3][k]-1);
										for (int m=0; m<(pocitadlo[3][k]-1); m++)
										{
											matrix[index][n]=matrix[index][n-1]-1;
											index++;
										}
									}
								}
							}
						}

						for (int stlpec=0; stlpec< ncol; stlpec++){		//po stlpcoch
							for (int riadok=0; riadok<pocetStanic-1; riadok++){//sukcesívne po riadkoch
								sucinStlpca[stlpec]*=matrix[riadok][stlpec];
								while(sucinStlpca[stlpec]>1000000000L && exponentik < exponent)
								{
									sucinStlpca[stlpec] /=100;
									exponentik++;
								}
							}
							// Brings every column product to exactly exponent divisions by 100,
							// whatever the loop above already did. Integer division makes pWin
							// approximate.
							if (exponentik < exponent)	//zrovnanie exponentu so sucinom CW
							{
								while (exponentik < exponent)
								{
									sucinStlpca[stlpec] /=100;
									exponentik++;
								}

							}
							exponentik=0;
							sucet+=sucinStlpca[stlpec];
						}
						pWin[j]=(double) sucet/sucinCWMIN;
					}
					else if (ncol<0 && pocetStanic >1)
					{
						pWin[j]=0;
					}
					else if (pocetStanic == 1)
					{
						pWin[j]=1;
					}
					// Without the trial station, a cell gets a value only when a record with
					// exactly this AIFS and CW exists.
					if(vestec==false)
					{
						for(int i=0; i<pocetPrvkov;i++)
						{
							if(pocitadlo[0][i]==aSuc && pocitadlo[1][i]==cSuc
									&& hladac2==false)
							{
								kdeSom=i;
								hladac2=true;
							}
						}
					}

					if ((j==kdeSom && hladac2==true && vestec==false) || (vestec==true && j==kdeSom))
					{
						pWBud[a][c]=pWin[j];
					}
					else if ( j==kdeSom && vestec==false)
					{
						pWBud[a][c]=0;
					}
				}
				// pColl is 1 minus the summed success of all stations, each record weighted by its
				// count.
				if ((hladac2==true && vestec==false) || vestec==true)	//pst kolizie = 1 - suma pst uspechu vsetkych stanic
				{
					pColl=1.0;
					for (int i=0; i<pocetPrvkov; i++)
					{
						pColl-=pWin[i]*pocitadlo[3][i];
					}
					pCBud[a][c]=pColl;
				}
				else
				{
					pCBud[a][c]=0.0;
				}
				if (vestec==true)
				{
					vstupOkienko(aSuc, cSuc, -1);
					vRamciCyklu=false;
				}
			}
		}
	}



	void vynulujPocitadlo()
	{
		// pWin is null until the first vypocet.
		if (pWinVytvorene==true)
			for (int i=0; i<pWin.length; i++)
			{
				pWin[i]=0.0;
			}
		for(int i=0; i<pocitadlo.length; i++)
		{

			for(int j=0; j<pocitadlo[0].length; j++)
				pocitadlo[i][j]=0;		//vynuluj cele pole
		}
		pocetPrvkov=0;
		pocetStanic=0;
		kdeSom=0;
		for (int i=0; i<AIFS; i++){			//vzdy pre cele riadky i=riadok
			for (int j=0; j<CW; j++){		//vzdy pre zvolené stlpce j=stlpec
				pocet[i][j]=0;
				pCBud[i][j]=0;
				pWBud[i][j]=0;
			}
		}
	}


	void ukazZaznamy()	//pre debugovanie
	{
		double Pcoll = 1.0;
		for (int i=0; i<pocetPrvkov; i++)
		{
			Pcoll-= pWin[i]*pocitadlo[3][i];
		}
	}	

}
