/*
 * Defines the OccursDclInfo production occursPatternConstraintDcl: a node with six children (the
 * String fnat, the Types ntty and atty, the Context oc, the TyVar list tvs and the String
 * scrutineeTrans) plus the sourceGrammar and sourceLocation annotations. Nodes come from the
 * constructors, from Factory with positional arrays, or from Prodleton.reify, which first checks
 * the AST against the expected arity, annotation names and child types. Children are stored
 * unevaluated and forced on first access by the typed getters. The attribute equations sit in
 * static Lazy tables that every instance shares. initProductionAttributeDefinitions fills those
 * tables, and until it runs, getSynthesized returns null for these attributes.
 */
package silver.compiler.modification.primitivepattern;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;

import silver.compiler.definition.env.NOccursDclInfo;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.Perror;
import silver.core.PhackUnparse;

/**
 * A leaf production of OccursDclInfo: it never forwards, so every attribute it answers must have
 * an equation in the static tables below. Per-node state is only the six child slots and the
 * annotation fields held by the superclass.
 */
public final class PoccursPatternConstraintDcl extends NOccursDclInfo {

	/**
	 * Child positions. The constructors, getChild, getChildLazy, reify, constructDirect,
	 * Factory.invoke and every childAsIs or childDecorated call in the equations use this same
	 * order, so renumbering one place without the others would read the wrong child.
	 */
	public static final int i_fnat = 0;
  public static final int i_ntty = 1;
  public static final int i_atty = 2;
  public static final int i_oc = 3;
  public static final int i_tvs = 4;
  public static final int i_scrutineeTrans = 5;
  /**
   * Indexed by child position. The entry is null for fnat, tvs and scrutineeTrans because a String
   * or a list is not a decorable nonterminal; only positions 1 to 3 name nonterminal types.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Context", null, null };
  /**
   * Sized from a count generated in Init. occurs_local and the local tables below get one slot per
   * local attribute, and getNameOfLocalAttr reads names from occurs_local by index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_occursPatternConstraintDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Every array from here to localTransDecSites is static, so one table serves all nodes of this
   * production. Slots are keyed by the global attribute index, and a slot without an equation
   * stays null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One row per child (six). The static block allocates rows only for the nonterminal children 1,
   * 2 and 3, so rows 0, 4 and 5 stay null, and getChildInheritedAttributes returns null for them.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * Set to -1 for each of the six children. This table is filled per position and is never
	 * written by this class.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final RTTIManager.Prodleton<PoccursPatternConstraintDcl> prodleton;
  public static final NodeFactory<NOccursDclInfo> factory;

	static {

		// The ntty row holds one inherited slot per Type inherited attribute. The two trans arrays
		// are sized by the number of Type synthesized attributes, because they are keyed by the
		// synthesized (translation) attribute index.
		childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new common.Lazy[NType.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[NType.num_syn_attrs];

		childInheritedAttributes[2] = new common.Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[2] = new common.Lazy[NType.num_syn_attrs][];
		childTransDecSites[2] = new common.Lazy[NType.num_syn_attrs];

		// The oc row is sized from NContext, not NType. initProductionAttributeDefinitions later
		// stores the compareTo and boundVariables equations in this row.
		childInheritedAttributes[3] = new common.Lazy[NContext.num_inh_attrs];
		childTransInheritedAttributes[3] = new common.Lazy[NContext.num_syn_attrs][];
		childTransDecSites[3] = new common.Lazy[NContext.num_syn_attrs];

		// Both singletons are created after the child rows exist, so any use of prodleton or
		// factory finds the tables allocated.
		prodleton = new Prodleton();
		factory = new Factory();
	}

  /**
   * Each child slot holds either a value or something Util.demand can force. A typed getter
   * replaces the slot with the forced result, so later reads skip the demand.
   */
  private Object child_fnat;
  private Object child_ntty;
  private Object child_atty;
  private Object child_oc;
  private Object child_tvs;
  private Object child_scrutineeTrans;


  	/**
  	 * Main constructor. The other three overloads delegate here, defaulting isUniqueInvocation to
  	 * false and origin to null. The annotations go to the superclass, and the children are stored
  	 * exactly as passed, without being evaluated.
  	 */
  	public PoccursPatternConstraintDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object fnat, final Object ntty, final Object atty, final Object oc, final Object tvs, final Object scrutineeTrans, final Object sourceGrammar, final Object sourceLocation) {
  		super(isUniqueInvocation, sourceGrammar, sourceLocation);
  		
  		child_fnat = fnat;
  		child_ntty = ntty;
  		child_atty = atty;
  		child_oc = oc;
  		child_tvs = tvs;
  		child_scrutineeTrans = scrutineeTrans;
  	}
  	public PoccursPatternConstraintDcl(final silver.core.NOriginInfo origin, final Object fnat, final Object ntty, final Object atty, final Object oc, final Object tvs, final Object scrutineeTrans, final Object sourceGrammar, final Object sourceLocation) {
        this(origin, false, fnat, ntty, atty, oc, tvs, scrutineeTrans, sourceGrammar, sourceLocation);
    }
  	public PoccursPatternConstraintDcl(final boolean isUniqueInvocation, final Object fnat, final Object ntty, final Object atty, final Object oc, final Object tvs, final Object scrutineeTrans, final Object sourceGrammar, final Object sourceLocation) {
        this(null, isUniqueInvocation, fnat, ntty, atty, oc, tvs, scrutineeTrans, sourceGrammar, sourceLocation);
    }
    public PoccursPatternConstraintDcl(final Object fnat, final Object ntty, final Object atty, final Object oc, final Object tvs, final Object scrutineeTrans, final Object sourceGrammar, final Object sourceLocation) {
        this(null, fnat, ntty, atty, oc, tvs, scrutineeTrans, sourceGrammar, sourceLocation);
    }


  /**
   * Forces the fnat slot with Util.demand, casts it to StringCatter and writes the result back. A
   * wrongly typed child therefore fails here with a ClassCastException, not at construction. The
   * other five getters follow the same pattern.
   */
  public final StringCatter getChild_fnat() {
    final StringCatter result = (StringCatter) common.Util.demand(child_fnat);
    child_fnat = result;
    return result;
  }

  public final NType getChild_ntty() {
    final NType result = (NType) common.Util.demand(child_ntty);
    child_ntty = result;
    return result;
  }

  public final NType getChild_atty() {
    final NType result = (NType) common.Util.demand(child_atty);
    child_atty = result;
    return result;
  }

  public final NContext getChild_oc() {
    final NContext result = (NContext) common.Util.demand(child_oc);
    child_oc = result;
    return result;
  }

  public final ConsCell getChild_tvs() {
    final ConsCell result = (ConsCell) common.Util.demand(child_tvs);
    child_tvs = result;
    return result;
  }

  public final StringCatter getChild_scrutineeTrans() {
    final StringCatter result = (StringCatter) common.Util.demand(child_scrutineeTrans);
    child_scrutineeTrans = result;
    return result;
  }

  /**
   * Returns the forced child for positions 0 to 5 and null for any other index. getChildLazy
   * returns the raw slot, which may still be unevaluated.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_fnat();
      case 1: return this.getChild_ntty();
      case 2: return this.getChild_atty();
      case 3: return this.getChild_oc();
      case 4: return this.getChild_tvs();
      case 5: return this.getChild_scrutineeTrans();
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_fnat;
      case 1: return child_ntty;
      case 2: return child_atty;
      case 3: return child_oc;
      case 4: return child_tvs;
      case 5: return child_scrutineeTrans;
      default: return null;
    }
  }
  /**
   * No child here has a decoration site, so this returns null for every index.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  /**
   * Must agree with the six slots, childTypes, the length-six tables and Prodleton.getChildCount.
   */
  public final int getNumberOfChildren() {
    return 6;
  }
	/**
	 * Plain table lookup by attribute index. The result is null when this production defines no
	 * equation for that attribute or when initProductionAttributeDefinitions has not run yet.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Builds a fresh node with the same annotations. The Type and Context children are taken
	 * undecorated from the decorated context, so the copy does not keep decorated trees. fnat, tvs
	 * and scrutineeTrans are reused from this node's slots as they stand.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		final PoccursPatternConstraintDcl duplicate = new PoccursPatternConstraintDcl(
			this.child_fnat,
			context.childUndecoratedLazy(i_ntty), 
			context.childUndecoratedLazy(i_atty), 
			context.childUndecoratedLazy(i_oc), 
			this.child_tvs,
			this.child_scrutineeTrans,
			this.anno_silver_compiler_definition_env_sourceGrammar, 
			this.anno_silver_compiler_definition_env_sourceLocation
		);
		return duplicate;
	}
	/**
	 * Because this is false, the pattern-matching loops in the equations below stop at a node of
	 * this production instead of following it further.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward; it reports the inconsistency as an internal
	 * error.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}


	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}


  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() { return "silver:compiler:modification:primitivepattern:occursPatternConstraintDcl"; }



  /**
   * Checks each forced child against its declared type with TypeRep.unify, in child order. A
   * failure is wrapped in a TraceException naming the offending child. If all six pass, the
   * production's result type OccursDclInfo is returned. The checks force all children, so this can
   * start lazy computations.
   */
  public final common.TypeRep getType()  {

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fnat())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fnat' of production 'silver:compiler:modification:primitivepattern:occursPatternConstraintDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ntty())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ntty' of production 'silver:compiler:modification:primitivepattern:occursPatternConstraintDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_atty())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'atty' of production 'silver:compiler:modification:primitivepattern:occursPatternConstraintDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Context"), common.Reflection.getType(this.getChild_oc())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'oc' of production 'silver:compiler:modification:primitivepattern:occursPatternConstraintDcl'", e);
    }

    try {
      // The tvs child must unify with the list type application of "[]" to TyVar, not with a base
      // type.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_tvs())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tvs' of production 'silver:compiler:modification:primitivepattern:occursPatternConstraintDcl'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_scrutineeTrans())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'scrutineeTrans' of production 'silver:compiler:modification:primitivepattern:occursPatternConstraintDcl'", e);
    }
	
    return new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
  }
  
  /**
   * Runtime reflection hooks for this production: reconstruction from an AST, positional
   * construction, and metadata such as child count, annotation count and the type signature
   * string.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PoccursPatternConstraintDcl> {

  		/**
  		 * Rebuilds a node from reflected ASTs. It first checks that the requested result type
  		 * unifies with OccursDclInfo, that there are exactly six child ASTs, and that the
  		 * annotation names match the expected two in order. Each child and annotation is then
  		 * reified against its declared type, and any failure is wrapped with the child's name and
  		 * position.
  		 */
  		public PoccursPatternConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
  	assert annotationNames.length == annotationASTs.length;

  int sourceGrammarIndex = 0;
  int sourceLocationIndex = 1;

  {
    final TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
    if (!TypeRep.unify(resultType, givenType))
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl AST.");
  }

  if (childASTs.length != 6)
    throw new common.exceptions.SilverError("Production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl expected 6 child(ren), but got " + childASTs.length + ".");

  // Arrays.equals compares order as well as content, so giving sourceLocation before sourceGrammar
  // is rejected even though the same two names are present.
  if (!java.util.Arrays.equals(annotationNames, new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" }))
    throw new common.exceptions.SilverError("Production silver:compiler:modification:primitivepattern:occursPatternConstraintDcl expected " + common.Util.namesToString(new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" }, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

  // Children are reified in position order, with the expected TypeRep guiding each conversion. For
  // example, a failure on childASTs[2] raises ChildReifyTraceException with name "atty", arity 6
  // and index 2.
  Object fnat;
  try {
    fnat = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
  } catch (SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "fnat", 6, 0, e);
  }

  Object ntty;
  try {
    ntty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
  } catch (SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "ntty", 6, 1, e);
  }

  Object atty;
  try {
    atty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
  } catch (SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "atty", 6, 2, e);
  }

  Object oc;
  try {
    oc = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[3]);
  } catch (SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "oc", 6, 3, e);
  }

  Object tvs;
  try {
    tvs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[4]);
  } catch (SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "tvs", 6, 4, e);
  }

  Object scrutineeTrans;
  try {
    scrutineeTrans = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[5]);
  } catch (SilverException e) {
    throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "scrutineeTrans", 6, 5, e);
  }

  Object sourceGrammar;
  Object sourceLocation;

  try {
    // annotationASTs[0] is read as sourceGrammar and annotationASTs[1] as sourceLocation. This is
    // valid only because the name check above already fixed that order.
    sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
  } catch (SilverException e) {
    throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
  }

  try {
    sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
  } catch (SilverException e) {
    throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
  }


  // Uses the eight-argument constructor, so the node gets a null origin and isUniqueInvocation set
  // to false.
  return new PoccursPatternConstraintDcl(fnat, ntty, atty, oc, tvs, scrutineeTrans, sourceGrammar, sourceLocation);
		}

	@Override
  	public PoccursPatternConstraintDcl constructDirect(Object[] children, Object[] annos) {
  int counter;
  counter = 0; Object fnat = children[counter++];
  Object ntty = children[counter++];
  Object atty = children[counter++];
  Object oc = children[counter++];
  Object tvs = children[counter++];
  Object scrutineeTrans = children[counter++];

  counter = 0; Object sourceGrammar = annos[counter++];
  Object sourceLocation = annos[counter++];

		return new PoccursPatternConstraintDcl(fnat, ntty, atty, oc, tvs, scrutineeTrans, sourceGrammar, sourceLocation);
	}

  
  	public int getChildCount() {
  		return 6;
  	}
  	public int getAnnoCount() {
  		return 2;
  	}

    public String getName() { return "silver:compiler:modification:primitivepattern:occursPatternConstraintDcl"; }
  
    public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
      return NOccursDclInfo.nonterminalton;
    }
  
    /**
     * Human-readable signature: the result named top, then the six children with their types in
     * position order.
     */
    public String getTypeUnparse() {
      return "top::OccursDclInfo ::= fnat::String ntty::Type atty::Type oc::Context tvs::[TyVar] scrutineeTrans::String ";
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
  

	/**
	 * Exposes the shared static arrays themselves, not copies, so any change a caller makes is
	 * seen by every node of this production.
	 */
	public String[] getChildTypes() { return childTypes; }
	public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes;  }
}
  public RTTIManager.Prodleton<PoccursPatternConstraintDcl> getProdleton ()
  {
    return prodleton;
  }
  
    
     /**
      * Generic constructor function for this production. invoke takes children from c[0..5] and
      * annotations from a[0..1]; the origin context it receives is not passed to the node.
      */
     public static final class Factory extends common.NodeFactory<NOccursDclInfo> {

        public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
           return new PoccursPatternConstraintDcl(c[0], c[1], c[2], c[3], c[4], c[5], a[0], a[1]);
        }

        public final common.AppTypeRep getType() {
          // The function type is built curried: a six-parameter function with the named
          // annotations sourceGrammar and sourceLocation, applied in turn to the six child types,
          // then String and Location for the annotations, and finally the OccursDclInfo result.
          return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
        }

        public final String toString() { return "silver:compiler:modification:primitivepattern:occursPatternConstraintDcl"; }

     }
  
	/**
	 * Installs every attribute equation of this production into the static tables. Each equation
	 * is an anonymous Lazy that evaluates against the decorated node passed as context, so one
	 * equation object serves all instances.
	 */
	static void initProductionAttributeDefinitions() { 

		// fullName is the typeName that the decorated ntty child synthesizes, so the declaration
		// is named after the nonterminal type, not after fnat.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] =
			new common.Lazy() { // occursPatternConstraintDcl.fullName
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;

								return context.childDecorated(i_ntty).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
				}
			};
		// Supplies the inherited compareTo for child oc: it takes the compareTo given to this
		// OccursDclInfo, finds the occursPatternConstraintDcl node inside it, and hands down that
		// node's oc child. The isEqual equation of oc relies on this to compare the two contexts.
		childInheritedAttributes[3][silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context] =
			new common.Lazy() { // occursPatternConstraintDcl oc.compareTo
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;

							// Demanded only when the pattern is evaluated. Its value is the
							// decorated node being compared against, which must itself have
							// received compareTo.
							final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(
								new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return 
								  (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo); } });

								  // Used when no node of this production is reached. It calls
								  // Perror with a message naming the attribute, child and
								  // production, and it includes the unparsed compared value.
								  final Thunk<DecoratedNode> matchFail = new Thunk<DecoratedNode>(
								  	new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { 
								  	   new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
								  	     return (DecoratedNode)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern Destruct.sv:97:14\n")));
								  	   } });

								  final Thunk<DecoratedNode> value = new Thunk<DecoratedNode>(
								    new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return 
								      matchExpr.eval(); } });

// Builds the message through nested String append calls, each inside a Thunk, so the text and the
// hackUnparse of the value are computed only when the failure path is taken.
return (DecoratedNode)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return 
														new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null) , new Object[] { 
														new StringCatter("Destruct attribute "),
														new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return 
														new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null) , new Object[] { 
														new StringCatter("compareTo"),
														new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return 
														new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null) , new Object[] { 
														new StringCatter(" demanded on child "),
														new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return 
														new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null) , new Object[] { 
														new StringCatter("oc"),
														new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return 
														new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null) , new Object[] { 
														new StringCatter(" of production "),
														new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return 
														new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null) , new Object[] { 
														new StringCatter("silver:compiler:modification:primitivepattern:occursPatternConstraintDcl"),
														new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return 
														new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null) , new Object[] { 
														new StringCatter(" when given value "),
														new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return 
														new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null) , new Object[] { 
														new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return 
														PhackUnparse.invoke(new OriginContext(context.getNode(), null) , value); } }),
														new StringCatter(" does not match.") } , null); } }) } , null); } }) } , null); } }) } , null); } }) } , null); } }) } , null); } }) } , null); } }) } , null); } })));
								} });

							// Runs the match against the compareTo value. The loop walks the
							// forward chain until it reaches a node of this production or one that
							// cannot forward.
							return
							new PatternLazy<DecoratedNode, DecoratedNode>() { public final DecoratedNode eval(final DecoratedNode context1, DecoratedNode scrutineeIter) {
							  // Follow forwards until a node of this production is found.
							  while(true) {
							    final DecoratedNode scrutinee = scrutineeIter;
							    final Node scrutineeNode = scrutinee.getNode();
							    if (scrutineeNode instanceof PoccursPatternConstraintDcl) {
							      // One thunk per child of the matched node. The non-nonterminal
							      // children are read as-is and the Type and Context children
							      // decorated; only ocPv is used in this equation, so the others
							      // are never forced.
							      final Thunk<StringCatter> fnatPv = 
							        new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	public final StringCatter eval() {
					return (StringCatter)scrutinee.childAsIs(PoccursPatternConstraintDcl.i_fnat);
				}
});
							      final Thunk<DecoratedNode> nttyPv = 
							        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
					return scrutinee.childDecorated(PoccursPatternConstraintDcl.i_ntty);
				}
});
							      final Thunk<DecoratedNode> attyPv = 
							        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
					return scrutinee.childDecorated(PoccursPatternConstraintDcl.i_atty);
				}
});
							      final Thunk<DecoratedNode> ocPv = 
							        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
					return scrutinee.childDecorated(PoccursPatternConstraintDcl.i_oc);
				}
});
							      final Thunk<ConsCell> tvsPv = 
							        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	public final ConsCell eval() {
					return (ConsCell)scrutinee.childAsIs(PoccursPatternConstraintDcl.i_tvs);
				}
});
							      final Thunk<StringCatter> scrutineeTransPv = 
							        new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	public final StringCatter eval() {
					return (StringCatter)scrutinee.childAsIs(PoccursPatternConstraintDcl.i_scrutineeTrans);
				}
});
												return new Thunk<DecoratedNode>(
													new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { 
									      final Thunk<DecoratedNode> oc = 
									        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
							return ocPv.eval();
						}
});

									return
										oc.eval();
								  } }).eval();
							    }
							    // A node of another production that forwards is replaced by its
							    // forward and tested again. A node that does not forward ends the
							    // loop through matchFail.
							    if (scrutineeIter.getNode().hasForward()) scrutineeIter = scrutineeIter.forward();
							    else return matchFail.eval();
							  }
							} }.eval(context, (DecoratedNode)matchExpr.eval());
						}
			};
		// isEqual compares this node with the compareTo value after following forwards to a node
		// of this production. A value that never reaches such a node makes the result false
		// instead of an error.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_OccursDclInfo] =
			new common.Lazy() { // occursPatternConstraintDcl.core:isEqual
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;

							final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(
								new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return 
								  (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_OccursDclInfo); } });

								  final Thunk<Boolean> matchFail = new Thunk<Boolean>(
								  	new Thunk.Evaluable<Boolean>() { public final Boolean eval() { 
								  	   new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
								  	     return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern Equality.sv:40:8\n")));
								  	   } });

// The fallback result of the mismatch path. A compareTo value of a different production that
// cannot forward to this one counts as unequal.
return false; } });

							// Same forward-following loop as the oc.compareTo equation. The
							// matched node's children are exposed as the pattern variables fnat,
							// ntty, atty, oc, tvs and scrutineeTrans for the comparison below.
							return
							new PatternLazy<DecoratedNode, Boolean>() { public final Boolean eval(final DecoratedNode context1, DecoratedNode scrutineeIter) {
							  // Follow forwards until a node of this production is found.
							  while(true) {
							    final DecoratedNode scrutinee = scrutineeIter;
							    final Node scrutineeNode = scrutinee.getNode();
							    if (scrutineeNode instanceof PoccursPatternConstraintDcl) {
							      final Thunk<StringCatter> fnatPv = 
							        new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	public final StringCatter eval() {
					return (StringCatter)scrutinee.childAsIs(PoccursPatternConstraintDcl.i_fnat);
				}
});
							      final Thunk<DecoratedNode> nttyPv = 
							        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
					return scrutinee.childDecorated(PoccursPatternConstraintDcl.i_ntty);
				}
});
							      final Thunk<DecoratedNode> attyPv = 
							        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
					return scrutinee.childDecorated(PoccursPatternConstraintDcl.i_atty);
				}
});
							      final Thunk<DecoratedNode> ocPv = 
							        new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
					return scrutinee.childDecorated(PoccursPatternConstraintDcl.i_oc);
				}
});
							      final Thunk<ConsCell> tvsPv = 
							        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	public final ConsCell eval() {
					return (ConsCell)scrutinee.childAsIs(PoccursPatternConstraintDcl.i_tvs);
				}
});
							      final Thunk<StringCatter> scrutineeTransPv = 
							        new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	public final StringCatter eval() {
					return (StringCatter)scrutinee.childAsIs(PoccursPatternConstraintDcl.i_scrutineeTrans);
				}
});
												return new Thunk<Boolean>(
													new Thunk.Evaluable<Boolean>() { public final Boolean eval() { 

							final Thunk<StringCatter> fnat = 
							  new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	public final StringCatter eval() {
							return fnatPv.eval();
						}
});

							final Thunk<DecoratedNode> ntty = 
							  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
							return nttyPv.eval();
						}
});

							final Thunk<DecoratedNode> atty = 
							  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
							return attyPv.eval();
						}
});

							final Thunk<DecoratedNode> oc = 
							  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public final DecoratedNode eval() {
							return ocPv.eval();
						}
});

							final Thunk<ConsCell> tvs = 
							  new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	public final ConsCell eval() {
							return tvsPv.eval();
						}
});

							final Thunk<StringCatter> scrutineeTrans = 
							  new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
	public final StringCatter eval() {
							return scrutineeTransPv.eval();
						}
});

									// Compares this node's children with the matched node's
									// children, joined by &&. Evaluation stops at the first false:
									// if the fnat strings differ, the Types, context and lists are
									// never forced. The Types are compared after undecorating both
									// sides.
									return
										((boolean)(((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null) , new Object[] { context.childAsIsLazy(PoccursPatternConstraintDcl.i_fnat), fnat }, null)))) && 
										((boolean)(((Boolean)(new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new OriginContext(context.getNode(), null) , new Object[] { Thunk.transformUndecorate(context.childDecoratedLazy(PoccursPatternConstraintDcl.i_ntty)), Thunk.transformUndecorate(ntty) }, null)))) && 
										((boolean)(((Boolean)(new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new OriginContext(context.getNode(), null) , new Object[] { Thunk.transformUndecorate(context.childDecoratedLazy(PoccursPatternConstraintDcl.i_atty)), Thunk.transformUndecorate(atty) }, null)))) && 
										((boolean)(((Boolean)(context.childDecorated(PoccursPatternConstraintDcl.i_oc).synthesized(silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context)))) && 
										((boolean)(((Boolean)(((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar)).getMember_eq())).invoke(new OriginContext(context.getNode(), null) , new Object[] { context.childAsIsLazy(PoccursPatternConstraintDcl.i_tvs), tvs }, null)))) && 
										((boolean)(((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null) , new Object[] { context.childAsIsLazy(PoccursPatternConstraintDcl.i_scrutineeTrans), scrutineeTrans }, null))))))))));
								  } }).eval();
							    }
							    // Forward following here mirrors the compareTo equation, so both
							    // equations accept the same values.
							    if (scrutineeIter.getNode().hasForward()) scrutineeIter = scrutineeIter.forward();
							    else return matchFail.eval();
							  }
							} }.eval(context, (DecoratedNode)matchExpr.eval());
						}
			};
		// The attribute this declaration describes is the fnat string itself, returned as stored.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] =
			new common.Lazy() { // occursPatternConstraintDcl.attrOccurring
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;

								return context.childAsIs(PoccursPatternConstraintDcl.i_fnat);
				}
			};
		// The type scheme is the atty child wrapped as a monomorphic type, with no bound
		// variables. The Type is undecorated first, so the scheme carries the plain tree.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] =
			new common.Lazy() { // occursPatternConstraintDcl.typeScheme
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;

								return new PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(PoccursPatternConstraintDcl.i_atty)));
				}
			};
		// The type variables the context may mention come straight from tvs. The list is passed to
		// oc as its boundVariables without being decorated.
		childInheritedAttributes[3][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Context] =
			new common.Lazy() { // occursPatternConstraintDcl oc.boundVariables
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;

								return context.childAsIs(PoccursPatternConstraintDcl.i_tvs);
				}
			};
		// The Java index expression is scrutineeTrans, then ".", then the member name that oc
		// synthesizes for the context. For example, a scrutineeTrans of "s" and a member name of
		// "m" give "s.m".
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_OccursDclInfo] =
			new common.Lazy() { // occursPatternConstraintDcl.attrOccursIndex
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;

								return new StringCatter((StringCatter)context.childAsIs(PoccursPatternConstraintDcl.i_scrutineeTrans),
											new StringCatter(new StringCatter("."),
													(StringCatter)context.childDecorated(PoccursPatternConstraintDcl.i_oc).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context)));
				}
			};
		// Calls Perror with "Not needed", so demanding attrOccursIndexName on this production
		// fails instead of returning a name. attrOccursInitIndex below behaves the same way.
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndexName__ON__silver_compiler_definition_env_OccursDclInfo] =
			new common.Lazy() { // occursPatternConstraintDcl.attrOccursIndexName
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;

								return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Not needed")));
				}
			};
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursInitIndex__ON__silver_compiler_definition_env_OccursDclInfo] =
			new common.Lazy() { // occursPatternConstraintDcl.attrOccursInitIndex
				@Override
				public final Object eval(final common.DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;

								return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Not needed")));
				}
			};

	}

}
