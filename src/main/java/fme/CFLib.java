/*
 * Holds the shared validators as static CFType instances. The subclasses run the pattern check
 * first and add a range or checksum test only when it passes.
 */
package fme;

// Validações dos campos e colunas
class CFLib
{
	static final CFType VLD_INT = new CFType("\\d+", "Número inteiro inválido");

	// NIF: 9 dígitos, o último é o dígito de controlo (módulo 11)
	static final CFType VLD_NIF = new CFType("\\d{9}", "NIF inválido")
	{
		boolean valida(String s)
		{
			if(!super.valida(s)) return false;
			int soma = 0;
			for(int i = 0; i < 8; i++)
				soma += (s.charAt(i) - '0') * (9 - i);
			// For example, 12345678 with weights 9 down to 2 gives 156, and 156 % 11 = 2, so dc =
			// 9 and 123456789 passes. Remainders of 0 and 1 give 11 and 10, which map to check
			// digit 0.
			int dc = 11 - soma % 11;
			return (dc >= 10 ? 0 : dc) == s.charAt(8) - '0';
		}
	};

	static final CFType VLD_COD_POSTAL = new CFType("\\d{4}-\\d{3}", "Código postal inválido (formato 9999-999)");
	static final CFType VLD_TELEFONE = new CFType("\\d{9}", "Número de telefone inválido (9 dígitos)");
	static final CFType VLD_EMAIL = new CFType("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", "Endereço de e-mail inválido");
	static final CFType VLD_DATA = new CFType_Data();
	static final CFType VLD_ANO_MES = new CFType("\\d{4}-(0[1-9]|1[0-2])", "Data inválida (formato aaaa-mm)");
	static final CFType VLD_VALOR_0 = new CFType("\\d+([.,]\\d{1,2})?", "Valor inválido (até 2 casas decimais)");

	// Valor superior a zero
	static final CFType VLD_VALOR = new CFType("\\d+([.,]\\d{1,2})?", "Valor inválido (superior a zero, até 2 casas decimais)")
	{
		boolean valida(String s)
		{
			// Adds the above-zero test that VLD_VALOR_0 lacks.
			return super.valida(s) && _lib.to_double(s) > 0;
		}
	};
	static final CFType VLD_VALOR_S0 = new CFType("\\d+([.,]\\d+)?", "Valor inválido (superior a zero)")
	{
		boolean valida(String s)
		{
			return super.valida(s) && _lib.to_double(s) > 0;
		}
	};

	// Ano de candidatura, entre ano_inicial e ano_final (da configuração)
	static class CFType_Ano extends CFType
	{
		/**
		 * Both fields start at 0, so every year fails until they are assigned.
		 */
		int ano_inicial, ano_final;

		CFType_Ano()
		{
			super("\\d{4}", "Ano de candidatura inválido");
		}

		boolean valida(String s)
		{
			// parseInt cannot throw here, because && reaches it only after the pattern has matched
			// four digits.
			return super.valida(s) && Integer.parseInt(s) >= ano_inicial && Integer.parseInt(s) <= ano_final;
		}
	}

	static final CFType_Ano VLD_ANO_CAND = new CFType_Ano();
}
