/*
 * Prepares the regex concrete-syntax grammar in three guarded phases, and each phase runs the same
 * phase of silver:core, silver:langutil and silver:regex before doing its own work. The static
 * index fields at the end give unparse and ast a slot on each nonterminal by post-incrementing
 * that nonterminal's counter. init writes the attribute names into those slots and registers
 * terminals, nonterminals and productions with RTTIManager. postInit then registers each attribute
 * occurrence under the same slot index.
 */
package silver.regex.concrete_syntax;

import common.DecoratedNode;
import common.RTTIManager;
import common.TopNode;

/**
 * Runs the three initialization phases for the concrete syntax of regular expressions:
 * statics, attribute definitions and post-init. Its nonterminals carry unparse and ast, the
 * abstract silver:regex:Regex that each piece of concrete syntax stands for.
 */
public class Init {
	/**
	 * One flag per phase; each is set on first entry, so any later call of that phase, including a
	 * re-entrant one, returns at once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit)
			return;
		// Set before the dependencies run, so a grammar that calls back into this phase stops
		// here; the self-call at the end of this method returns immediately for the same reason.
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.regex.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init)
			return;
		init = true;
		// Runs before the dependencies' init; it only writes names into this grammar's occurs_syn
		// arrays, at indices fixed when Init was loaded.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.regex.Init.init();
		init();
		// Runs after every dependency's init, so this grammar's terminals, nonterminals and
		// productions are registered after those of the grammars it builds on.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit)
			return;
		postInit = true;
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.regex.Init.postInit();
		postInit();
		// Register attribute occurrences
		RTTIManager.registerOccurs("silver:regex:concrete_syntax:Regex", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex);
		// Each call gives the nonterminal, the attribute and a slot index, and that index must
		// match the one setupInheritedAttributes used for the same name.
		RTTIManager.registerOccurs("silver:regex:concrete_syntax:Regex", "silver:langutil:ast", silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex);
		RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexItem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem);
		RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexItem", "silver:langutil:ast", silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem);
		RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexRepetition", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition);
		RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexRepetition", "silver:langutil:ast", silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition);
		RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexChar", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar);
		RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexChar", "silver:langutil:ast", silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar);
		RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexCharSetItem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSetItem);
		RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexCharSetItem", "silver:langutil:ast", silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSetItem);
	}

	/**
	 * Only synthesized attributes occur on these nonterminals, so only the occurs_syn tables are
	 * written. NRegex.occurs_syn is sized from count_syn__ON__Regex, which the index fields below
	 * bring to 2, so slots 0 and 1 are in range.
	 */
	private static void setupInheritedAttributes() {
		// Attribute occurrences for: silver:regex:concrete_syntax:Regex
		NRegex.occurs_syn[silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex] = "silver:langutil:unparse";
		NRegex.occurs_syn[silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex] = "silver:langutil:ast";
		// Attribute occurrences for: silver:regex:concrete_syntax:RegexItem
		NRegexItem.occurs_syn[silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem] = "silver:langutil:unparse";
		NRegexItem.occurs_syn[silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem] = "silver:langutil:ast";
		// Attribute occurrences for: silver:regex:concrete_syntax:RegexRepetition
		NRegexRepetition.occurs_syn[silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition] = "silver:langutil:unparse";
		NRegexRepetition.occurs_syn[silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition] = "silver:langutil:ast";
		// Attribute occurrences for: silver:regex:concrete_syntax:RegexChar
		NRegexChar.occurs_syn[silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar] = "silver:langutil:unparse";
		NRegexChar.occurs_syn[silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar] = "silver:langutil:ast";
		// Attribute occurrences for: silver:regex:concrete_syntax:RegexCharSetItem
		NRegexCharSetItem.occurs_syn[silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSetItem] = "silver:langutil:unparse";
		NRegexCharSetItem.occurs_syn[silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSetItem] = "silver:langutil:ast";
	}

	/**
	 * Terminals are registered first, then each nonterminal just before its productions. For
	 * every production, its attribute definitions are set up before its prodleton is registered.
	 */
	private static void initProductionAttributeDefinitions() {
		// Setup Terminals
		RTTIManager.registerTerminal(TRegexChar_t.terminalton);
		RTTIManager.registerTerminal(TEscapedChar_t.terminalton);
		RTTIManager.registerTerminal(TKleene_t.terminalton);
		RTTIManager.registerTerminal(TRegexLParen_t.terminalton);
		RTTIManager.registerTerminal(TRegexRParen_t.terminalton);
		RTTIManager.registerTerminal(TRegexWildcard_t.terminalton);
		// Setup Non-terminal
		RTTIManager.registerNonterminal(NRegex.nonterminalton);
		// Setup Non-terminal
		RTTIManager.registerNonterminal(NRegexItem.nonterminalton);
		PregexGroup.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PregexGroup.prodleton);
		PregexWildcard.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PregexWildcard.prodleton);
		// Setup Non-terminal
		RTTIManager.registerNonterminal(NRegexRepetition.nonterminalton);
		PregexKleene.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PregexKleene.prodleton);
		PregexOnce.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PregexOnce.prodleton);
		// Setup Non-terminal
		RTTIManager.registerNonterminal(NRegexChar.nonterminalton);
		PregexChar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PregexChar.prodleton);
		PregexEscapedChar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PregexEscapedChar.prodleton);
		// Setup Non-terminal
		RTTIManager.registerNonterminal(NRegexCharSetItem.nonterminalton);
		// regexSetChar is the one production registered for RegexCharSetItem; RegexSeq and
		// RegexCharSet are registered after it but get no production from this method.
		PregexSetChar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PregexSetChar.prodleton);
		// Setup Non-terminal
		RTTIManager.registerNonterminal(NRegexSeq.nonterminalton);
		// Setup Non-terminal
		RTTIManager.registerNonterminal(NRegexCharSet.nonterminalton);
	}

	/**
	 * These counters must be declared above the index fields, so each starts at 0 before the
	 * increments below read it.
	 */
	public static int count_inh__ON__Regex = 0;
	/**
	 * No field in Init increments a count_inh counter, and RegexSeq and RegexCharSet get no
	 * synthesized slot either, so as far as this class goes those counters stay 0.
	 */
	public static int count_syn__ON__Regex = 0;
	public static int count_inh__ON__RegexSeq = 0;
	public static int count_syn__ON__RegexSeq = 0;
	public static int count_inh__ON__RegexItem = 0;
	public static int count_syn__ON__RegexItem = 0;
	public static int count_inh__ON__RegexRepetition = 0;
	public static int count_syn__ON__RegexRepetition = 0;
	public static int count_inh__ON__RegexChar = 0;
	public static int count_syn__ON__RegexChar = 0;
	public static int count_inh__ON__RegexCharSet = 0;
	public static int count_syn__ON__RegexCharSet = 0;
	public static int count_inh__ON__RegexCharSetItem = 0;
	public static int count_syn__ON__RegexCharSetItem = 0;
	/**
	 * One local counter per production; Init increments none of them, so these productions get no
	 * local slots from here.
	 */
	public static int count_local__ON__silver_regex_concrete_syntax_regexChar = 0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexEscapedChar = 0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexGroup = 0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexKleene = 0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexOnce = 0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexSetChar = 0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexWildcard = 0;
	/**
	 * Each nonterminal has its own counter: unparse takes slot 0 and ast slot 1.
	 */
	public static final int silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex = count_syn__ON__Regex++;
	/**
	 * Trace for Regex: the counter starts at 0, unparse takes 0 and leaves 1, and this field takes
	 * 1 and leaves 2, the value NRegex later reads as num_syn_attrs.
	 */
	public static final int silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex = count_syn__ON__Regex++;
	/**
	 * RegexItem has its own counter, so its numbering restarts at 0; equal field values on
	 * different nonterminals index different tables and never clash.
	 */
	public static final int silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem = count_syn__ON__RegexItem++;
	public static final int silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem = count_syn__ON__RegexItem++;
	public static final int silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition = count_syn__ON__RegexRepetition++;
	public static final int silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition = count_syn__ON__RegexRepetition++;
	public static final int silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar = count_syn__ON__RegexChar++;
	public static final int silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar = count_syn__ON__RegexChar++;
	public static final int silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSetItem = count_syn__ON__RegexCharSetItem++;
	public static final int silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSetItem = count_syn__ON__RegexCharSetItem++;

	static final DecoratedNode context = TopNode.singleton;
}
