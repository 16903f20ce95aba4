package fme;

/**
 * Histórico de intervenções em QCA anteriores (PG5). O quadro não está colocado na página e a
 * tabela não é construída.
 */
class CBTabela_Localizacao extends CBTabela {
	CBTabela_Localizacao() {
		// Only the tag is set. There is no page lookup, no columns, and started is never set here.
		tag = "Localizacao";
	}
}
