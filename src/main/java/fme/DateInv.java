package fme;

// Valor de investimento de um ano
class DateInv
{
	String ano;
	double val;

	DateInv(String ano, double val)
	{
		this.ano = ano;
		this.val = val;
	}
}
